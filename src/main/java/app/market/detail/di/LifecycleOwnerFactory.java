/*
 * Hands out the LifecycleOwner held by MarketDetailModule; a module built with a null owner fails
 * here with a NullPointerException.
 */
package app.market.detail.di;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleOwnerFactory implements Factory<LifecycleOwner> {
  @Override
  public LifecycleOwner get() {
    return provideLifecycleOwner(module);
  }

  public static LifecycleOwner provideLifecycleOwner(MarketDetailModule instance) {
    return Preconditions.checkNotNull(instance.getLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final MarketDetailModule module;

  private LifecycleOwnerFactory(MarketDetailModule  module) {
    this.module=module;  }

}
