package app.trade.inject;

import trade.request2.TradeStockDetailRequest;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Hands out the module's stock detail request and throws if the module returns null.
 */
public final class ProvideSymbolModelFactory implements Factory<TradeStockDetailRequest> {
  public static TradeStockDetailRequest proxyProvideSymbolModel(
      StockDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideStockRequester(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
