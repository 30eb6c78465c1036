/*
 * Supplies WarrantMarketSettings for dependency injection by passing both stores to the given
 * ConfigurationFactory.
 */
package com.mirovel.android.vakifbank.model.configuration;

import dagger.internal.Preconditions;

import app.storage.KeyValueStore;
import app.storage.PersistentStore;

public final class ConfigurationProvider {

    public static WarrantMarketSettings provideConfiguration(ConfigurationFactory instance, KeyValueStore keyValueStore, PersistentStore persistentStore) {
        WarrantMarketSettings configuration = instance.create(keyValueStore, persistentStore);

        // checkNotNull throws NullPointerException with this message if the factory returns null,
        // so callers never receive null.
        return Preconditions.checkNotNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
    }
}
