package app.trade.inject;

import trade.request2.TradeStockListRequest;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Returns the module's stock list request and throws if the module yields null.
 */
public final class ProvideDepthModelFactory implements Factory<TradeStockListRequest> {
  public static TradeStockListRequest proxyProvideDepthModel(
          DepthModule instance) {
    return Preconditions.checkNotNull(instance.provideDepthModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
