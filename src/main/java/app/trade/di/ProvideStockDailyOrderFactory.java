/*
 * Supplies the StockDailyOrder held by OrderModule since its construction, rejecting null with a
 * NullPointerException.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStockDailyOrderFactory implements Factory<StockDailyOrder> {
  private final OrderModule module;

  public ProvideStockDailyOrderFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public StockDailyOrder get() {
    return provideStockDailyOrder(module);
  }

  /**
   * Returns the same object on every call because getOrder() returns the stored field; a module
   * built with a null order fails here on each call.
   */
  public static StockDailyOrder provideStockDailyOrder(OrderModule instance) {
    StockDailyOrder order = Preconditions.checkNotNull(instance.getOrder(), "Cannot return null from a non-@Nullable @Provides method");
    return order;
  }
}
