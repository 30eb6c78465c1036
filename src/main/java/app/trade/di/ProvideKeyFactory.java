/*
 * Supplies the OrderType held by a TradeModule. Both get() and the static provideServiceProvider
 * read getServiceProvider and throw NullPointerException if it returns null.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.order.request.OrderType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideKeyFactory implements Factory<OrderType> {
  private final TradeModule module;

  public ProvideKeyFactory(TradeModule module) {
    this.module = module;
  }

  @Override
  public OrderType get() {
    return provideServiceProvider(module);
  }

  public static OrderType provideServiceProvider(TradeModule instance) {
    return Preconditions.checkNotNull(instance.getServiceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
