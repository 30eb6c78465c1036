/*
 * Produces a SeldaLixController from TradeModule.provideDepthView, using a LifecycleOwner taken
 * from the injected Provider. The owner provider is consulted on every get call, not once at
 * construction. The static proxy lets a component pass the owner directly, as
 * TradePresenterComponent does. It throws NullPointerException if the module returns null.
 */
package app.trade.inject;

import androidx.lifecycle.LifecycleOwner;

import app.seldalix.di.SeldaLixController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDepthViewFactory implements Factory<SeldaLixController> {
  private final TradeModule module;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public ProvideDepthViewFactory(
      TradeModule module,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.module = module;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public SeldaLixController get() {
    return proxyProvideDepthView(module, lifecycleOwnerProvider.get());
  }

  public static SeldaLixController proxyProvideDepthView(TradeModule instance,
      LifecycleOwner lifecycleOwner) {
    return Preconditions.checkNotNull(instance.provideDepthView(lifecycleOwner), "Cannot return null from a non-@Nullable @Provides method");
  }
}
