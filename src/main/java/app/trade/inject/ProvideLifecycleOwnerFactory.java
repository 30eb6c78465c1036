package app.trade.inject;

import androidx.lifecycle.k_2;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Exposes the module's lifecycle owner and throws if it is null.
 */
public final class ProvideLifecycleOwnerFactory implements Factory<k_2> {
  public static k_2 proxyProvideLifecycleOwner(TradeModule instance) {
    return Preconditions.checkNotNull(instance.getLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
