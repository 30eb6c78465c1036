/*
 * Supplies the StockOrderRequest from OrderModule.provideOrderCollection(), throwing a
 * NullPointerException with the fixed message if it is null.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.order.request.ModifyOrderRequest;
import trade.order.request.StockOrderRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOrderSetFactory implements Factory<StockOrderRequest<ModifyOrderRequest>> {
  private final OrderModule module;

  public ProvideOrderSetFactory(OrderModule module) {
    this.module = module;
  }

  /**
   * Calls provideOrderCollection on every get(), and that method asks
   * StockOrderRequest.createOrderRequest() each time; nothing is cached here.
   */
  @Override
  public StockOrderRequest<ModifyOrderRequest> get() {
    return provideOrderSet(module);
  }

  public static StockOrderRequest<ModifyOrderRequest> provideOrderSet(OrderModule instance) {
    StockOrderRequest<ModifyOrderRequest> set = Preconditions.checkNotNull(instance.provideOrderCollection(), "Cannot return null from a non-@Nullable @Provides method");
    return set;
  }
}
