/*
 * Supplies the TradeStockListRequest that DaggerTradeComponent feeds into its OrderPresenter. The
 * value is read from OrderModule.createOrderSettings on each call, and a null result throws
 * NullPointerException.
 */
package app.trade.di;

import trade.request2.TradeStockListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQuoteFactory implements Factory<TradeStockListRequest> {
  private final OrderModule module;

  public ProvideQuoteFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public TradeStockListRequest get() {
    return provideTradeStockListRequest(module);
  }

  public static TradeStockListRequest provideTradeStockListRequest(OrderModule instance) {
    return Preconditions.checkNotNull(instance.createOrderSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
