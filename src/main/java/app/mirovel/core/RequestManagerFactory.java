/*
 * Returns the module's Stats instance for injection, throwing NullPointerException with the given
 * message when the module holds none.
 */
package app.mirovel.core;

import app.trade.config.Stats;
import dagger.internal.Preconditions;

public final class RequestManagerFactory {
  public static Stats provideRequestManager(CoreModule module) {
    Stats requestManager = module.getStats();
    Preconditions.checkNotNull(requestManager, "Cannot return null from a non-@Nullable @Provides method");
    return (Stats) requestManager;
  }
}
