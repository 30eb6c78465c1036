/*
 * Stores string values by key and converts them to and from a flat JSON object through the
 * JsonModel hooks.
 */
package com.mirovel.android.core.modulestrade.model.form;

import app.storage.JsonModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FormValues extends JsonModel {

    private Map<String, String> values;

    private FormValues() {
        values = new HashMap<>();
    }

    public static FormValues create() {
        return new FormValues();
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = json.getString(key);
            values.put(key, value);
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // A null value is passed to JSONObject.put, which drops that key.
        JSONObject object = new JSONObject();
        for (String key : values.keySet()) {
            object.put(key, values.get(key));
        }

        return object;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }
}
