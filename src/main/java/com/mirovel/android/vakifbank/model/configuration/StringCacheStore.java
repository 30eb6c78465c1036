/*
 * Keeps two caches under the same prefixed keys. CachedContent entries are saved through the
 * persistent store, and parsed values sit in an in-memory map that lasts only as long as this
 * object.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.storage.PersistentStore;

import java.util.HashMap;
import java.util.Map;

public class StringCacheStore {

    private PersistentStore store;
    private Map<String, Object> cache;

    public StringCacheStore(PersistentStore store) {
        this.store = store;
        cache = new HashMap<>();
    }

    /**
     * A new, empty CachedContent is passed as the fallback for a key with no stored entry.
     */
    public CachedContent getCachedString(String key) {
        return store.getValueOrDefault(CachedContent.class, "DATA_MIROVEL_STRING_CACHE_" + key,
                new CachedContent());
    }

    public <T> T getValue(String key) {
        try {
            // The value comes back as whatever type the caller expects, and a key that was never
            // stored gives null.
            return (T) cache.get("DATA_MIROVEL_STRING_CACHE_" + key);
        } catch (Exception e) {
            return null;
        }
    }

    public void putCachedString(String key, String lastModified, String content) {
        store.saveObject(CachedContent.class, "DATA_MIROVEL_STRING_CACHE_" + key,
                new CachedContent(lastModified, content));
    }

    public <T> void storeValue(String key, T value) {
        cache.put("DATA_MIROVEL_STRING_CACHE_" + key, value);
    }


}
