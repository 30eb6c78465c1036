/*
 * Connects the Stringifiable storage contract to JSON array serialization. writeToStringify wraps
 * the toJSON() text in a VersionedData tagged JSON_ARRAY with version 0, and readFromStringify
 * parses the stored content back into a JSONArray for fromJSON.
 */
package app.storage;

import e.a.a.a.a0.json.JsonArrayConvertible;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Base of the models stored as one JSON array: the stored content is the toJSON() text, read
 * back through fromJSON. Subclasses keep a no-arg constructor, since stores create them by
 * reflection.
 */
public abstract class JsonArrayModel implements Stringifiable, JsonArrayConvertible {

    @Override
    public abstract void fromJSON(JSONArray json) throws JSONException;

    @Override
    public abstract JSONArray toJSON() throws JSONException;

    @Override
    public void readFromStringify(VersionedData input) throws JSONException {
        // Malformed content throws JSONException from the JSONArray constructor before fromJSON
        // runs.
        fromJSON(new JSONArray(input.getContent()));
    }

    @Override
    public VersionedData writeToStringify() throws JSONException {
        return VersionedData.create(SerializerType.JSON_ARRAY, 0, this.toJSON().toString());
    }
}
