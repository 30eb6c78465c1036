/*
 * Supplies the ModifyType from OrderModule.getOrderListener. DaggerTradeComponent calls the static
 * method when building its StockModifyForm, and a null value throws NullPointerException.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.order.request.ModifyType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSymbolFactory implements Factory<ModifyType> {
  private final OrderModule module;

  public ProvideSymbolFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public ModifyType get() {
    return provideModifyType(module);
  }

  public static ModifyType provideModifyType(OrderModule instance) {
    return Preconditions.checkNotNull(instance.getOrderListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
