/*
 * Dagger factory that returns the LifecycleOwner stored in PageModule; get delegates to the static
 * proxy, which PageComponent also calls directly.
 */
package app.market.symbols.page;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LifecycleOwnerProvider implements Factory<LifecycleOwner> {
  private final PageModule module;

  public LifecycleOwnerProvider(PageModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return proxyGetLifecycleOwner(module);
  }

  /** Proxies {@link PageModule#getLifecycleOwner()}. */
  public static LifecycleOwner proxyGetLifecycleOwner(PageModule instance) {
    LifecycleOwner lifecycleOwner = instance.getLifecycleOwner();
    // A null from the module throws NullPointerException with this message rather than being
    // returned.
    Preconditions.checkNotNull(lifecycleOwner, "Cannot return null from a non-@Nullable @Provides method");
    return lifecycleOwner;
  }
}
