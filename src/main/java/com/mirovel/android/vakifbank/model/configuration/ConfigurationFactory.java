/*
 * Builds a new WarrantMarketSettings from the given key-value store and persistent store on each
 * call to create.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.storage.KeyValueStore;
import app.storage.PersistentStore;

public class ConfigurationFactory {

    public WarrantMarketSettings create(KeyValueStore keyValueStore, PersistentStore persistentStore) {
        return new WarrantMarketSettings(keyValueStore, persistentStore);
    }
}
