/*
 * Returns the module's TradeSession for injection; checkNotNull turns a missing instance into a
 * NullPointerException carrying the given message.
 */
package app.mirovel.core;

import app.trade.config.TradeSession;
import dagger.internal.Preconditions;

public final class RemoteSourceFactory {
  public static TradeSession provideRemoteSource(CoreModule module) {
    TradeSession remoteSource = module.getTradeSession();
    Preconditions.checkNotNull(remoteSource, "Cannot return null from a non-@Nullable @Provides method");
    return (TradeSession) remoteSource;
  }
}
