package app.mirovel.core;

import app.trade.config.ServerUrls;
import f.a.b;
import f.a.d_2;

public final class CacheStoreFactory implements b<ServerUrls> {
  /**
   * Created in setup from the URL mode. A null fails the check below.
   */
  public static ServerUrls provideCacheStore(CoreModule module) {
    ServerUrls cacheStore = module.getCacheStore();
    d_2.a(cacheStore, "Cannot return null from a non-@Nullable @Provides method");
    return (ServerUrls) cacheStore;
  }
}
