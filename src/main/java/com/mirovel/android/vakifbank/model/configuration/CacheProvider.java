/*
 * Supplies the configuration module's StringCacheStore to dependency injection, throwing if the
 * module returns null.
 */
package com.mirovel.android.vakifbank.model.configuration;

import dagger.internal.Preconditions;

public final class CacheProvider {
  public static StringCacheStore provideCache(ConfigurationModule configurationModule) {
    return Preconditions.checkNotNull(configurationModule.getCacheStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
