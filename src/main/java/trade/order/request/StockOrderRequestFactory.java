package trade.order.request;

import com.mirovel.android.core.modulestrade.model.order.base.BaseStockOrderRequest;
import dagger.internal.Factory;

/**
 * Makes bare stock order requests with no collaborators set; callers must wire them before use.
 */
public final class StockOrderRequestFactory<T extends BaseStockOrderRequest> implements Factory<StockOrderRequest<T>> {
  @Override
  public StockOrderRequest<T> get() {
    return create();
  }

  public static <T extends BaseStockOrderRequest> StockOrderRequest<T> create() {
    return new StockOrderRequest<T>();
  }
}
