/*
 * Supplies the FormCheckRunnable from ViopModule.getOrderProvider, which is package-private and so
 * reachable from this package. The module is called on each get(), and a null result throws
 * NullPointerException.
 */
package app.trade.di;

import com.mirovel.android.core.modulestrade.model.form.FormCheckRunnable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViopOrderFactory implements Factory<FormCheckRunnable> {
  private final ViopModule module;

  public ProvideViopOrderFactory(ViopModule module) {
    this.module = module;
  }

  @Override
  public FormCheckRunnable get() {
    return provideViopOrder(module);
  }

  public static FormCheckRunnable provideViopOrder(ViopModule instance) {
    return Preconditions.checkNotNull(instance.getOrderProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
