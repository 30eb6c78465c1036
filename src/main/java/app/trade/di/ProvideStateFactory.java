/*
 * Supplies an OrderPresenter from TradeModule.getOrderProvider, which calls OrderPresenter.create.
 * It asks again on each get() and throws NullPointerException if the result is null.
 */
package app.trade.di;

import app.trade.inject.OrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStateFactory implements Factory<OrderPresenter> {
  private final TradeModule module;

  public ProvideStateFactory(TradeModule module) {
    this.module = module;
  }

  @Override
  public OrderPresenter get() {
    return provideOrderPresenter(module);
  }

  public static OrderPresenter provideOrderPresenter(TradeModule instance) {
    return Preconditions.checkNotNull(instance.getOrderProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
