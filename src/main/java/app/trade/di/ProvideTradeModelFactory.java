/*
 * Hands out the order request from TradeModule.getSubscriptionStore, which comes from
 * StockOrderRequest.createOrderCancelRequest. Both get() and the static method go to the module
 * each time and throw NullPointerException on a null result.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.order.request.NewStockOrderRequest;
import trade.order.request.StockOrderRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for StockOrderRequest<NewStockOrderRequest>, backed by
 * TradeModule.getSubscriptionStore().
 */
public final class ProvideTradeModelFactory implements Factory<StockOrderRequest<NewStockOrderRequest>> {
  private final TradeModule module;

  public ProvideTradeModelFactory(TradeModule module) {
    this.module = module;
  }

  @Override
  public StockOrderRequest<NewStockOrderRequest> get() {
    return provideOrderRequest(module);
  }

  public static StockOrderRequest<NewStockOrderRequest> provideOrderRequest(
      TradeModule instance) {
    return Preconditions.checkNotNull(instance.getSubscriptionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
