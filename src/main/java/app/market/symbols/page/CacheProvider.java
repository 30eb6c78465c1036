/*
 * Dagger factory that hands out the page request from PageModule.createCache; get and the static
 * proxy share one path, so a null from the module fails at creation instead of reaching the
 * presenter.
 */
package app.market.symbols.page;

import app.market.providers.MyPageRequestContract;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CacheProvider implements Factory<MyPageRequestContract> {
  private final PageModule module;

  public CacheProvider(PageModule module) {
    this.module = module;
  }

  @Override
  public MyPageRequestContract get() {
    return proxyCreateCache(module);
  }

  /** Proxies {@link PageModule#createCache()}. */
  public static MyPageRequestContract proxyCreateCache(PageModule instance) {
    MyPageRequestContract cache = instance.createCache();
    Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }
}
