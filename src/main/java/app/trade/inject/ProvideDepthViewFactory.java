package app.trade.inject;

import androidx.lifecycle.k_2;

import app.seldalix.di.SeldaLixController;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Builds the depth controller from the module; a null result throws immediately.
 */
public final class ProvideDepthViewFactory implements Factory<SeldaLixController> {
  public static SeldaLixController proxyProvideDepthView(TradeModule instance,
      k_2 lifecycleOwner) {
    return Preconditions.checkNotNull(instance.provideDepthView(lifecycleOwner), "Cannot return null from a non-@Nullable @Provides method");
  }
}
