/*
 * Supplies the market symbol list request for the detail graph by delegating to
 * MarketDetailModule.getMarketDataSource, through either get() or the static method the component
 * calls.
 */
package app.market.detail.di;

import app.market.providers.MarketSymbolListRequestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory<MarketSymbolListRequestContract> {
  @Override
  public MarketSymbolListRequestContract get() {
    return provideDataSource(module);
  }

  public static MarketSymbolListRequestContract provideDataSource(MarketDetailModule instance) {
    // Each call reaches the module again and nothing is cached here; a null result fails with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.getMarketDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final MarketDetailModule module;

  private DataSourceFactory(MarketDetailModule  module) {
    this.module=module;  }

}
