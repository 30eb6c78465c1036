/*
 * Wraps a string-to-string map with a chainable put, lookups that treat a missing key as an empty
 * string, and conversion to and from a flat JSON object.
 */
package com.mirovel.android.core.configuration.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.storage.JsonModel;
import org.json.JSONObject;

public class ParameterMap extends JsonModel {

    private Map<String, String> values = new HashMap<>();

    protected ParameterMap() {

            }

    public static ParameterMap create() {
        return new ParameterMap();
            }

    public static ParameterMap createFromJSON(JSONObject json) {
        ParameterMap pm = new ParameterMap();
        pm.fromJSON(json);
        return pm;
                }

    public ParameterMap put(String key, String vale) {
        values.put(key, vale);
        return this;
            }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public void fromJSON(JSONObject json) {
        // Each value is taken with optString, so non-string values such as numbers are stored as
        // their text form; keys already in the map are overwritten and the others are kept.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = json.optString(key, "");
            values.put(key, value);
            }
    }

    @Override
    public JSONObject toJSON() {
        return new JSONObject(values);
            }

    public boolean containsKey(String key) {
        return values.containsKey(key);
            }

    /**
     * A missing key gives "" rather than null; use containsKey to tell a missing key from one
     * stored as "".
     */
    public String get(String key) {
        String value = values.get(key);

        if (value == null) {
            return "";
        }
        return value;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }
}
