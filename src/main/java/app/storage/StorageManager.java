/*
 * Keeps stored values in two in-memory caches and persists them through a background writer. Boxed
 * types go into a JsonStore, which is rewritten as the "PrimitiveMap" object after each change and
 * can also be mirrored into a private SharedPreferences file. Stringifiable objects go into a
 * MemoryStore and are queued on StorageWriter, which a single-thread scheduler runs 100 ms later.
 * Reads check a cache first, then PreferencesReader, which reads the file and falls back to the
 * preferences copy if that throws. The singleton is held weakly, so it is rebuilt with empty
 * caches once nothing else references it.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.logging.LogFacade;
import e.a.a.a.a0.type.ClassDefaults;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StorageManager implements PersistentStore {
    /**
     * Cached for keys whose file read found nothing, so later reads of a missing object stay in
     * memory instead of touching storage; getFromCache turns it back into the default.
     */
    private static final Object NULL_MARKER = new Object();

    /**
     * While the current instance is alive, getInstance ignores any different storageName passed to
     * it.
     */
    private static WeakReference<StorageManager> instance;

    private ScheduledExecutorService scheduler;
    private StorageWriter writer;
    private JsonStore primitiveCache;
    private MemoryStore objectCache;
    private SharedPreferences preferences;
    private PreferencesReader secureStorage;

    private StorageManager(Context context, String storageName) {
        // Every instance uses the same backup preferences file whatever storageName is. The reader
        // and the writer both receive it, so the file and preferences copies are paired.
        preferences = context.getSharedPreferences("StorageManagerBackup", Context.MODE_PRIVATE);
        secureStorage = PreferencesReader.create(context.getApplicationContext(), storageName, preferences);
        writer = StorageWriter.create(context.getApplicationContext(), storageName, preferences);
        // One thread runs every scheduled writer invocation, so queued tasks are handled one at a
        // time.
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public static StorageManager getInstance(Context context, String storageName) {
        // Builds a new manager when none exists yet or the weakly held one has been collected.
        if (instance == null || instance.get() == null) {
            instance = new WeakReference<>(new StorageManager(context, storageName));
        }
        return instance.get();
    }

    @Override
    public <T extends Stringifiable> void storeObject(Class<T> type, String key, T value) {
        // Secure variant: the writer XOR-encodes the content. Like the other object puts, it also
        // caches the value in memory.
        putInternal(type, key, value, true, true, false);
    }

    @Override
    public <T extends Stringifiable> void saveObject(Class<T> type, String key, T value) {
        putInternal(type, key, value, false, true, false);
    }

    private <T> void putValue(Class<T> type, String key, T value, boolean storeInPreferences) {
        // The cache is updated first, so reads see the value before any disk write happens.
        getPrimitiveCache().put(type, key, value);
        if (storeInPreferences) {
            // isAssignableFrom holds for the named class and its supertypes. Types outside these
            // five, such as Double, are kept only in the primitive map.
            if (type.isAssignableFrom(String.class)) {
                preferences.edit().putString(key, (String) value).apply();
            } else if (type.isAssignableFrom(Boolean.class)) {
                preferences.edit().putBoolean(key, (Boolean) value).apply();
            } else if (type.isAssignableFrom(Integer.class)) {
                preferences.edit().putInt(key, (Integer) value).apply();
            } else if (type.isAssignableFrom(Long.class)) {
                preferences.edit().putLong(key, (Long) value).apply();
            } else if (type.isAssignableFrom(Float.class)) {
                preferences.edit().putFloat(key, (Float) value).apply();
            }
        }

        // Queues the whole primitive map as one write, so every put rewrites all stored
        // primitives.
        savePrimitives();
    }

    @Override
    public <T extends String> void putString(Class<T> type, String key, T value) {
        putValue(type, key, value, false);
    }

    @Override
    public <T extends Boolean> void storeBoolean(Class<T> type, String key, T value) {
        putValue(type, key, value, true);
    }

    @Override
    public <T extends Number> void putNumber(Class<T> type, String key, T value) {
        // Rejects Number types that ClassDefaults.isBoxedType does not accept. Accepted ones go
        // into the primitive map and are never mirrored to preferences.
        if (!ClassDefaults.isBoxedType(type)) {
            throw new IllegalStateException("Only primitive types are allowed: int, double, long, float, short, byte");
        }
        putValue(type, key, value, false);
    }

    @Override
    public <T> T getWithFallback(Class<T> type, String key, T defaultValue) {
        // Passes secure=true, so it works only for object types; boxed types throw in getValue.
        return getValue(type, key, defaultValue, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void remove(Class<T> type, String key) {
        if (ClassDefaults.isBoxedType(type)) {
            removePrimitive(key);
        } else {
            removeObject(key);
        }
    }

    @Override
    public <T extends Boolean> void putBoolean(Class<T> type, String key, T value) {
        putValue(type, key, value, false);
    }

    @SuppressWarnings("unchecked")
    private <T> T getFromCache(Class<T> type, String key, T defaultValue, boolean secure) {
        // A NULL_MARKER hit is non-null, so it skips the storage read and falls through to the
        // default below.
        T result = (T) getObjectCache().get(key);

        if (result == null) {
            // A miss reads storage, and readFromStorage records the outcome in the object cache.
            result = (T) readFromStorage(type, key, secure, true);
        }

        return (result != null && result != NULL_MARKER) ? result : defaultValue;
    }

    @Override
    public <T extends Stringifiable> void putObject(Class<T> type, String key, T value) {
        // saveAsPrimitive=true makes the writer also keep the content in preferences, which
        // readFromStorage falls back to when the file read throws.
        putInternal(type, key, value, false, true, true);
    }

    @Override
    public <T extends String> void storeString(Class<T> type, String key, T value) {
        putValue(type, key, value, true);
    }

    @Override
    public <T> T getValue(Class<T> type, String key) {
        // A null default becomes ClassDefaults.defaultValue for boxed types in getValue.
        return getValue(type, key, null, false);
    }

    @SuppressWarnings("unchecked")
    private void removeObject(String key) {
        // Dropping the cache entry first makes the next read go to storage, where the file stays
        // until the writer handles the delete.
        getObjectCache().remove(key);
        scheduleDelete(key);
    }

    @Override
    public <T> T getValueOrDefault(Class<T> type, String key, T defaultValue) {
        return getValue(type, key, defaultValue, false);
    }

    public <T> T getValue(Class<T> type, String key, T defaultValue, boolean secure) {
        boolean isPrimitive = ClassDefaults.isBoxedType(type);

        // Only the object path takes the secure flag, so boxed types with secure=true are rejected
        // before any read.
        if (secure && isPrimitive) {
            throw new IllegalArgumentException("Only Stringify Object can be secured. Use SecureString for string");
        }

        // For boxed types a null default is replaced by ClassDefaults.defaultValue(type), so
        // primitive reads fall back to that instead of null.
        if (defaultValue == null && isPrimitive) {
            defaultValue = (T) ClassDefaults.defaultValue(type);
        }

        if (isPrimitive) {
            return readPrimitive(type, key, defaultValue);
        }

        return getFromCache(type, key, defaultValue, secure);
    }

    @Override
    public <T> void putValue(Class<T> type, String key, T value) {
        putAny(type, key, value, false);
    }

    @Override
    public <T> void storeValue(Class<T> type, String key, T value) {
        putAny(type, key, value, true);
    }

    /**
     * Dispatches on the class: Numbers go to putNumber, Booleans and Strings to the primitive map
     * (mirrored to preferences when secure), every other value to the object path.
     */
    @SuppressWarnings("unchecked")
    private void putAny(Class type, String key, Object value, boolean secure) {
        // Numbers are checked first, so they are never mirrored to preferences, even through
        // storeValue. The secure flag affects only Boolean and String boxed types, where it turns
        // on the mirror, and objects, where it turns on encoding.
        if (Number.class.isAssignableFrom(type)) {
            putNumber(type, key, (Number) value);
        } else if (ClassDefaults.isBoxedType(type)) {
            putValue(type, key, value, secure);
        } else {
            // Any remaining type must be Stringifiable, or putInternal throws.
            putInternal(type, key, value, secure, true, false);
        }
    }

    private JsonStore getPrimitiveCache() {
        // Loads lazily from the persisted "PrimitiveMap" object without putting it in the object
        // cache. When both the file and preferences reads return null, a new empty store is used.
        if (primitiveCache == null) {
            primitiveCache = (JsonStore) readFromStorage(JsonStore.class, "PrimitiveMap", false, false);

            if (primitiveCache == null) {
                primitiveCache = JsonStore.create();
            }
        }
        return primitiveCache;
    }

    @SuppressWarnings("unchecked")
    private <T> T readPrimitive(Class<T> type, String key, T defaultValue) {
        // The primitive map wins. Preferences are checked only when the map lacks the key, and
        // only for the five types handled below.
        Object result = getPrimitiveCache().get(key);

        if (result == null && preferences.contains(key)) {
            if (type.isAssignableFrom(String.class)) {
                result = preferences.getString(key, (String) defaultValue);
            } else if (type.isAssignableFrom(Boolean.class)) {
                result = preferences.getBoolean(key, (Boolean) defaultValue);
            } else if (type.isAssignableFrom(Integer.class)) {
                result = preferences.getInt(key, (Integer) defaultValue);
            } else if (type.isAssignableFrom(Long.class)) {
                result = preferences.getLong(key, (Long) defaultValue);
            } else if (type.isAssignableFrom(Float.class)) {
                result = preferences.getFloat(key, (Float) defaultValue);
            }
        }

        return (result != null) ? (T) result : defaultValue;
    }

    @SuppressWarnings("unchecked")
    private <T> void putInternal(Class<T> cls, String key, T value, boolean secure, boolean cache, boolean saveAsPrimitive) {
        // This check runs before caching, so a rejected value leaves the cache and the write queue
        // unchanged.
        if (!(value instanceof Stringifiable)) {
            throw new IllegalArgumentException("Object must be primitive or implement Stringify");
        }

        // Every caller in this class passes cache=true.
        if (cache) {
            getObjectCache().put(key, value);
        }

        scheduleWrite(cls, key, value, secure, saveAsPrimitive);
    }

    private void scheduleWrite(Class cls, String key, Object value, boolean secure, boolean saveAsPrimitive) {
        // The nanoTime stamp lets the writer drop older queued tasks for this key once a newer
        // operation on it has run.
        writer.enqueueWrite(cls, key, value, System.nanoTime(), secure, saveAsPrimitive);
        // Each enqueue schedules one run and each run handles only the head task. Because
        // coalescing can drain several tasks at once, some runs find the queue empty and return.
        scheduler.schedule(writer, 100, TimeUnit.MILLISECONDS);
    }

    private void scheduleDelete(String key) {
        writer.enqueueDelete(key, System.nanoTime());
        scheduler.schedule(writer, 100, TimeUnit.MILLISECONDS);
    }

    private Object readFromStorage(Class cls, String key, boolean secure, boolean saveToCache) {
        Object result = null;
        try {
            result = secureStorage.readFromFile(cls, key, secure);

            if (saveToCache) {
                // A file read that succeeds but finds nothing caches NULL_MARKER. The fallback
                // path below caches only non-null results, so a key whose file read threw is read
                // from storage again next time.
                getObjectCache().put(key, result != null ? result : NULL_MARKER);
            }
        } catch (Exception e) {
            result = secureStorage.readFromPreferences(cls, key, secure);

            if (result != null && saveToCache) {
                getObjectCache().put(key, result != null ? result : NULL_MARKER);
            }

            LogFacade.logThrowableWithMessage("StorageManagerCrypted",
                    "StorageManager read operation fail for: " + key + " - cache: " + saveToCache + " - Class: " + cls.getSimpleName() + " - decrypt: " + secure, e);
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    private void removePrimitive(String key) {
        getPrimitiveCache().remove(key);
        // The key is removed from both the map and the preferences mirror, and then the shrunken
        // map is rewritten.
        preferences.edit().remove(key).apply();
        savePrimitives();
    }

    private void savePrimitives() {
        scheduleWrite(JsonStore.class, "PrimitiveMap", getPrimitiveCache(), false, false);
    }

    private MemoryStore getObjectCache() {
        if (objectCache == null) {
            objectCache = MemoryStore.create();
        }
        return objectCache;
    }
}
