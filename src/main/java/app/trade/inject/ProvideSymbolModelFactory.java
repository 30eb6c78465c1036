/*
 * Wraps StockDetailModule.provideStockRequester as a Factory of TradeStockDetailRequest. get and
 * the static proxy take the same path. A null from the module raises a NullPointerException with a
 * fixed message, so TradeComponent never receives a null request.
 */
package app.trade.inject;

import trade.request2.TradeStockDetailRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSymbolModelFactory implements Factory<TradeStockDetailRequest> {
  private final StockDetailModule module;

  public ProvideSymbolModelFactory(StockDetailModule module) {
    this.module = module;
  }

  @Override
  public TradeStockDetailRequest get() {
    return proxyProvideSymbolModel(module);
  }

  public static TradeStockDetailRequest proxyProvideSymbolModel(
      StockDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideStockRequester(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
