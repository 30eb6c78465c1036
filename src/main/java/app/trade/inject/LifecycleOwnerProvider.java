package app.trade.inject;

import androidx.lifecycle.k_2;

import f.a.b;
import f.a.d_2;

/**
 * Fails instead of returning null when the module has no lifecycle owner.
 */
public final class LifecycleOwnerProvider implements b<k_2> {
  public static k_2 provideLifecycleOwner(StockDetailModule instance) {
    k_2 lifecycleOwner = instance.getLifecycleOwner();
    d_2.a(lifecycleOwner, "Cannot return null from a non-@Nullable @Provides method");
    return lifecycleOwner;
  }
}
