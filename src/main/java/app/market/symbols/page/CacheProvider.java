package app.market.symbols.page;

import app.market.providers.MyPageRequestContract;

import dagger.internal.Preconditions;
import f.a.b;

/**
 * Returns the page request made by the module, never null.
 */
public final class CacheProvider implements b<MyPageRequestContract> {

  /** Proxies {@link PageModule#createCache()}. */
  public static MyPageRequestContract proxyCreateCache(PageModule instance) {
    // A new MyPageRequest is made on each call.
    MyPageRequestContract cache = instance.createCache();
    Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }
}
