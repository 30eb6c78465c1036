/*
 * Dagger factory for the page key string, read from PageModule.getKey; a null key throws here,
 * though an empty one passes through unchanged.
 */
package app.market.symbols.page;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class KeyProvider implements Factory<String> {
  private final PageModule module;

  public KeyProvider(PageModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyGetKey(module);
  }

  /** Proxies {@link PageModule#getKey()}. */
  public static String proxyGetKey(PageModule instance) {
    String key = instance.getKey();
    Preconditions.checkNotNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }
}
