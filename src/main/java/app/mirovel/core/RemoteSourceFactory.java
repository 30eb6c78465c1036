package app.mirovel.core;

import app.trade.config.TradeSession;
import f.a.b;
import f.a.d_2;

public final class RemoteSourceFactory implements b<TradeSession> {
  /**
   * Built in setup from the data store. A null here throws instead of being returned.
   */
  public static TradeSession provideRemoteSource(CoreModule module) {
    TradeSession remoteSource = module.getRemoteSource();
    d_2.a(remoteSource, "Cannot return null from a non-@Nullable @Provides method");
    return (TradeSession) remoteSource;
  }
}
