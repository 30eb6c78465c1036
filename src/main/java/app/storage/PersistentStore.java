package app.storage;

public interface PersistentStore {
    <T> T getValue(Class<T> cls, String str);

    <T> T getValueOrDefault(Class<T> cls, String str, T t);

    <T> T getWithFallback(Class<T> cls, String str, T t);

    <T extends Boolean> void putBoolean(Class<T> cls, String str, T t);

    <T extends Boolean> void storeBoolean(Class<T> cls, String str, T t);

    <T extends Number> void putNumber(Class<T> cls, String str, T t);

    <T extends Stringifiable> void putObject(Class<T> cls, String str, T t);

    <T extends String> void putString(Class<T> cls, String str, T t);

    <T extends String> void storeString(Class<T> cls, String str, T t);

    <T> void remove(Class<T> cls, String str);

    <T extends Stringifiable> void saveObject(Class<T> cls, String str, T t);

    <T extends Stringifiable> void storeObject(Class<T> cls, String str, T t);

    /**
     * Boxed values (Boolean, Number, String) go to the primitive map, anything else must be
     * Stringifiable and is saved as an object.
     */
    <T> void putValue(Class<T> cls, String str, T t);

    /**
     * Like putValue, but Strings and Booleans are mirrored to SharedPreferences and objects are
     * stored encrypted (read them back with getWithFallback).
     */
    <T> void storeValue(Class<T> cls, String str, T t);
}
