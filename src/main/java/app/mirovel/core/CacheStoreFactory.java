/*
 * Hands injection code the module's ServerUrls; a null value, left when the module skipped setup,
 * throws NullPointerException.
 */
package app.mirovel.core;

import app.trade.config.ServerUrls;
import dagger.internal.Preconditions;

public final class CacheStoreFactory {
  public static ServerUrls provideCacheStore(CoreModule module) {
    ServerUrls cacheStore = module.getServerUrls();
    Preconditions.checkNotNull(cacheStore, "Cannot return null from a non-@Nullable @Provides method");
    return (ServerUrls) cacheStore;
  }
}
