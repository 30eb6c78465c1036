/*
 * Builds a SeldaLixController through StockDetailModule.provideDepthPresenter, passing a
 * LifecycleOwner drawn from the Provider on each get. TradeComponent skips the instance and calls
 * the static proxy with an owner it obtains itself. Null results from the module are rejected with
 * a NullPointerException, so the controller handed to a presenter is never null.
 */
package app.trade.inject;

import androidx.lifecycle.LifecycleOwner;

import app.seldalix.di.SeldaLixController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSymbolViewFactory implements Factory<SeldaLixController> {
  private final StockDetailModule module;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public ProvideSymbolViewFactory(
      StockDetailModule module,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.module = module;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public SeldaLixController get() {
    return proxyProvideSymbolView(module, lifecycleOwnerProvider.get());
  }

  public static SeldaLixController proxyProvideSymbolView(StockDetailModule instance,
      LifecycleOwner lifecycleOwner) {
    return Preconditions.checkNotNull(instance.provideDepthPresenter(lifecycleOwner), "Cannot return null from a non-@Nullable @Provides method");
  }
}
