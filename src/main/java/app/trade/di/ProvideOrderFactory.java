/*
 * Supplies a FormCheckRunnable from TradeModule.getOrderModel, which delegates to
 * FormCheckRunnable.create. It asks the module again on each get() and throws NullPointerException
 * on a null result.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOrderFactory implements Factory<FormCheckRunnable> {
  private final TradeModule module;

  public ProvideOrderFactory(TradeModule module) {
    this.module = module;
  }

  @Override
  public FormCheckRunnable get() {
    return provideOrder(module);
  }

  public static FormCheckRunnable provideOrder(TradeModule instance) {
    return Preconditions.checkNotNull(instance.getOrderModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
