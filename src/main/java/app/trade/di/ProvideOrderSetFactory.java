package app.trade.di;

import com.mirovel.android.core.modulestrade.model.order.request.ModifyOrderRequest;
import trade.order.request.StockOrderRequest;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Provides the stock order request from the OrderModule. A null from provideOrderCollection throws
 * here.
 */
public final class ProvideOrderSetFactory implements Factory<StockOrderRequest<ModifyOrderRequest>> {
  public static StockOrderRequest<ModifyOrderRequest> provideOrderSet(OrderModule instance) {
    StockOrderRequest<ModifyOrderRequest> set = Preconditions.checkNotNull(instance.provideOrderCollection(), "Cannot return null from a non-@Nullable @Provides method");
    return set;
  }
}
