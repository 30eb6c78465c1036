/*
 * Builds one VarantSettings and one StringCacheStore over the same persistent store at
 * construction, and returns those same two instances on every call.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.storage.PersistentStore;

public class ConfigurationModule {

    private VarantSettings varantSettings;
    private StringCacheStore cacheStore;

    public ConfigurationModule(PersistentStore store) {
        varantSettings = new VarantSettings(store);
        cacheStore = new StringCacheStore(store);
    }

    public VarantSettings getVarantSettings() {
        return varantSettings;
    }

    public StringCacheStore getCacheStore() {
        return cacheStore;
    }
}
