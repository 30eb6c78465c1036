/*
 * Supplies the StockOrderView kept by OrderModule.getView, which DaggerTradeComponent passes into
 * StockOrderPresenter2. A null view fails with NullPointerException.
 */
package app.trade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionFactory implements Factory<StockOrderView> {
  private final OrderModule module;

  public ProvideSessionFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public StockOrderView get() {
    return provideView(module);
  }

  public static StockOrderView provideView(OrderModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
