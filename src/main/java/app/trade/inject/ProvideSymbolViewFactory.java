package app.trade.inject;

import androidx.lifecycle.k_2;

import app.seldalix.di.SeldaLixController;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Wraps the module's depth presenter provider; a null result throws at once instead of reaching
 * the component.
 */
public final class ProvideSymbolViewFactory implements Factory<SeldaLixController> {
  public static SeldaLixController proxyProvideSymbolView(StockDetailModule instance,
      k_2 lifecycleOwner) {
    return Preconditions.checkNotNull(instance.provideDepthPresenter(lifecycleOwner), "Cannot return null from a non-@Nullable @Provides method");
  }
}
