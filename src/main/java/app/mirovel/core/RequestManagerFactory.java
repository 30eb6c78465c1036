package app.mirovel.core;

import app.trade.config.Stats;
import f.a.b;
import f.a.d_2;

public final class RequestManagerFactory implements b<Stats> {
  /**
   * Fails fast if the module was built without running setup.
   */
  public static Stats provideRequestManager(CoreModule module) {
    Stats requestManager = module.getRequestManager();
    d_2.a(requestManager, "Cannot return null from a non-@Nullable @Provides method");
    return (Stats) requestManager;
  }
}
