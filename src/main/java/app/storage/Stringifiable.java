/*
 * Contract for objects converted to and from VersionedData, the form StorageWriter writes.
 */
package app.storage;

import org.json.JSONException;

public interface Stringifiable {
    void readFromStringify(VersionedData data) throws JSONException;

    VersionedData writeToStringify() throws JSONException;
}
