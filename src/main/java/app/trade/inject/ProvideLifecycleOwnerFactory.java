/*
 * Exposes TradeModule.getLifecycleOwner as a Dagger Factory. Because the proxy null-checks, a
 * TradeModule built with a null owner fails here with a NullPointerException instead of passing
 * null on to the depth controller.
 */
package app.trade.inject;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final TradeModule module;

  public ProvideLifecycleOwnerFactory(TradeModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return proxyProvideLifecycleOwner(module);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(TradeModule instance) {
    return Preconditions.checkNotNull(instance.getLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
