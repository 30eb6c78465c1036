package app.storage;

/**
 * Typed string-keyed value store with optional read defaults.
 */
public interface KeyValueStore {
    <T> T getValue(Class<T> cls, String str);

    <T> T getValueOrDefault(Class<T> cls, String str, T t);

    <T> void setValue(Class<T> cls, String str, T t);
}
