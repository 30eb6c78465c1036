/*
 * Supplies a FormCheckRunnable from ViopOrderModule.createOrderState on each get(). The static
 * provideOrderState does the same for callers without a factory instance and throws
 * NullPointerException if the module returns null.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOrderStateFactory implements Factory<FormCheckRunnable> {
  private final ViopOrderModule module;

  public ProvideOrderStateFactory(ViopOrderModule module) {
    this.module = module;
  }

  @Override
  public FormCheckRunnable get() {
    return provideOrderState(module);
  }

  public static FormCheckRunnable provideOrderState(ViopOrderModule instance) {
    return Preconditions.checkNotNull(instance.createOrderState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
