/*
 * Dagger-style factory that hands out the LifecycleOwner held by a StockDetailModule and throws a
 * NullPointerException with a fixed message when the module holds none. get delegates to the
 * static provideLifecycleOwner, which can also be called directly.
 */
package app.trade.inject;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleOwnerProvider implements Factory<LifecycleOwner> {
  private final StockDetailModule module;

  public LifecycleOwnerProvider(StockDetailModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifecycleOwner(module);
  }

  public static LifecycleOwner provideLifecycleOwner(StockDetailModule instance) {
    LifecycleOwner lifecycleOwner = instance.getLifecycleOwner();
    Preconditions.checkNotNull(lifecycleOwner, "Cannot return null from a non-@Nullable @Provides method");
    return lifecycleOwner;
  }
}
