/*
 * Untyped HashMap-backed holder: get returns null for a missing key, and put with an existing key
 * replaces its value.
 */
package app.storage;

import java.util.HashMap;
import java.util.Map;

public class MemoryStore {
    private Map<String, Object> valuesHashMap = new HashMap();

    private MemoryStore() {
    }

    public static MemoryStore create() {
        return new MemoryStore();
    }

    public void remove(String key) {
        this.valuesHashMap.remove(key);
    }

    public void put(String key, Object value) {
        this.valuesHashMap.put(key, value);
    }

    public Object get(String key) {
        return this.valuesHashMap.get(key);
    }
}
