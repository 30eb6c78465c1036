package app.trade.di;

import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Provides the order being modified. The OrderModule must be built with a non-null order, or this
 * throws.
 */
public final class ProvideStockDailyOrderFactory implements Factory<StockDailyOrder> {
  public static StockDailyOrder provideStockDailyOrder(OrderModule instance) {
    StockDailyOrder order = Preconditions.checkNotNull(instance.getOrder(), "Cannot return null from a non-@Nullable @Provides method");
    return order;
  }
}
