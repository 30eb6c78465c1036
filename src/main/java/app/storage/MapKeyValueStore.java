/*
 * Keeps values in memory in a HashMap; the class argument is ignored on writes and only used on
 * reads to choose a default.
 */
package app.storage;

import java.util.HashMap;
import java.util.Map;

import e.a.a.a.a0.type.ClassDefaults;

public class MapKeyValueStore implements KeyValueStore {
    private Map<String, Object> valuesHashMap = new HashMap();

    private MapKeyValueStore() {
    }

    public static MapKeyValueStore create() {
        return new MapKeyValueStore();
    }

    @Override
    public <T> void setValue(Class<T> c, String key, T value) {
        this.valuesHashMap.put(key, value);
    }

    @Override
    public <T> T getValue(Class<T> c, String key) {
        return getValueOrDefault(c, key, null);
    }

    @Override
    public <T> T getValueOrDefault(Class<T> c, String key, T defaultValue) {
        Object obj = defaultValue;
        // An explicit default wins; when none is given and c is a boxed type, ClassDefaults
        // supplies one.
        if (defaultValue == null && ClassDefaults.isBoxedType(c)) {
            obj = ClassDefaults.defaultValue(c);
        }
        // The cast is unchecked, so a value stored under another class fails with
        // ClassCastException at the caller; a stored null also yields the default.
        return this.valuesHashMap.get(key) != null ? (T) this.valuesHashMap.get(key) : (T) obj;
    }
}
