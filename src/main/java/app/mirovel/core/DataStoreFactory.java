/*
 * Returns the module's TradeDefinitions for injection; checkNotNull throws NullPointerException
 * when the module was built without context or settings.
 */
package app.mirovel.core;

import app.trade.config.TradeDefinitions;
import dagger.internal.Preconditions;

public final class DataStoreFactory {
  public static TradeDefinitions provideDataStore(CoreModule module) {
    TradeDefinitions dataStore = module.getTradeDefinitions();
    Preconditions.checkNotNull(dataStore, "Cannot return null from a non-@Nullable @Provides method");
    return (TradeDefinitions) dataStore;
  }
}
