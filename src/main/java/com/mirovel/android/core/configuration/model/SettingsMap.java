/*
 * Stores flat string settings from a JSON object and persists them through VersionedData as JSON
 * text. writeToStringify serializes toJSON under SerializerType.JSON_OBJECT, and readFromStringify
 * parses that content back through fromJSON.
 */
package com.mirovel.android.core.configuration.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import e.a.a.a.a0.json.JsonObjectConvertible;
import app.storage.SerializerType;
import app.storage.Stringifiable;
import app.storage.VersionedData;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsMap implements Stringifiable, JsonObjectConvertible {

    private Map<String, String> settings = new HashMap<>();

    public static SettingsMap createFromJSON(JSONObject jsonObject) {
        final SettingsMap list = new SettingsMap();
        list.fromJSON(jsonObject);
        return list;
    }

    private SettingsMap() {
    }

    /**
     * Each value is stored via optString, so nested objects or arrays are kept as their JSON text.
     * Keys are merged into the existing map, not replacing it.
     */
    @Override
    public void fromJSON(JSONObject json) {
        final Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            settings.put(key, json.optString(key));
        }
    }

    @Override
    public void readFromStringify(VersionedData input) throws JSONException {
        fromJSON(new JSONObject(input.getContent()));
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        final JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }

    @Override
    public VersionedData writeToStringify() throws JSONException {
        return VersionedData.create(SerializerType.JSON_OBJECT, 0, this.toJSON().toString());
    }

    /**
     * Returns null for a key that was never loaded.
     */
    public String getValue(String key) {
        return settings.get(key);
    }

}
