/*
 * Connects the Stringifiable storage contract to JSON object serialization. writeToStringify wraps
 * the toJSON() text in a VersionedData tagged JSON_OBJECT with version 0, and readFromStringify
 * parses the stored content back into a JSONObject for fromJSON.
 */
package app.storage;

import e.a.a.a.a0.json.JsonObjectConvertible;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the models stored as one JSON object: the stored content is the toJSON() text, read
 * back through fromJSON. Subclasses keep a no-arg constructor, since stores create them by
 * reflection.
 */
public abstract class JsonModel implements Stringifiable, JsonObjectConvertible {

    @Override
    public abstract void fromJSON(JSONObject json) throws JSONException;

    @Override
    public abstract JSONObject toJSON() throws JSONException;

    @Override
    public void readFromStringify(VersionedData input) throws JSONException {
        // Content that is not JSON object text throws JSONException here, before the subclass's
        // fromJSON is reached.
        fromJSON(new JSONObject(input.getContent()));
    }

    @Override
    public VersionedData writeToStringify() throws JSONException {
        return VersionedData.create(SerializerType.JSON_OBJECT, 0, this.toJSON().toString());
    }
}
