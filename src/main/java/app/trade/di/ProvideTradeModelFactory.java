package app.trade.di;

import com.mirovel.android.core.modulestrade.model.order.request.StockOrderRequest;

import app.trade.order.request.StockOrderCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for StockOrderCall<StockOrderRequest>, backed by
 * TradeModule.getSubscriptionStore().
 */
public final class ProvideTradeModelFactory implements Factory<StockOrderCall<StockOrderRequest>> {
  private final TradeModule module;

  public ProvideTradeModelFactory(TradeModule module) {
    this.module = module;
  }

  @Override
  public StockOrderCall<StockOrderRequest> get() {
    return provideOrderRequest(module);
  }

  public static StockOrderCall<StockOrderRequest> provideOrderRequest(
      TradeModule instance) {
    // getSubscriptionStore creates a new call each time; the null check guards the non-@Nullable
    // contract.
    return Preconditions.checkNotNull(instance.getSubscriptionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
