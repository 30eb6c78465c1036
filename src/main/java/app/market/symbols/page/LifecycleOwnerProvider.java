package app.market.symbols.page;

import androidx.lifecycle.k_2;

import dagger.internal.Preconditions;
import f.a.b;

/**
 * Returns the module's lifecycle owner and refuses null.
 */
public final class LifecycleOwnerProvider implements b<k_2> {

  /** Proxies {@link PageModule#getLifecycleOwner()}. */
  public static k_2 proxyGetLifecycleOwner(PageModule instance) {
    // A null owner fails here with NullPointerException, not later in observe.
    k_2 lifecycleOwner = instance.getLifecycleOwner();
    Preconditions.checkNotNull(lifecycleOwner, "Cannot return null from a non-@Nullable @Provides method");
    return lifecycleOwner;
  }
}
