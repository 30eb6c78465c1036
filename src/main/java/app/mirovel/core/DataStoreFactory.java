package app.mirovel.core;

import app.trade.config.TradeDefinitions;
import f.a.b;
import f.a.d_2;

public final class DataStoreFactory implements b<TradeDefinitions> {
  /**
   * Throws unless setup created the data store. There is no fallback value.
   */
  public static TradeDefinitions provideDataStore(CoreModule module) {
    TradeDefinitions dataStore = module.getDataStore();
    d_2.a(dataStore, "Cannot return null from a non-@Nullable @Provides method");
    return (TradeDefinitions) dataStore;
  }
}
