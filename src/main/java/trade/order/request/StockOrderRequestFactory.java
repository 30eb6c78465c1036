/*
 * A Dagger-style Factory whose get() and static create() both return a new StockOrderRequest with
 * nothing injected; StockOrderFactoryImpl fills in the dependencies afterwards.
 */
package trade.order.request;

import dagger.internal.Factory;

public final class StockOrderRequestFactory<T extends com.mirovel.android.core.modulestrade.model.traderequest.order.StockOrderRequest> implements Factory<StockOrderRequest<T>> {
  @Override
  public StockOrderRequest<T> get() {
    return create();
  }

  public static <T extends com.mirovel.android.core.modulestrade.model.traderequest.order.StockOrderRequest> StockOrderRequest<T> create() {
    return new StockOrderRequest<T>();
  }
}
