package app.market.symbols.page;

import dagger.internal.Preconditions;
import f.a.b;

/**
 * The key must not be null, although an empty key passes.
 */
public final class KeyProvider implements b<String> {

  /** Proxies {@link PageModule#getKey()}. */
  public static String proxyGetKey(PageModule instance) {
    String key = instance.getKey();
    Preconditions.checkNotNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }
}
