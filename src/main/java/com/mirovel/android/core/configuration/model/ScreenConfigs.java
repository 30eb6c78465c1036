/*
 * Keeps the column selection of each screen by screen name, serialised as one JSON object whose
 * keys are screen names and whose values are ScreenColumns objects.
 */
package com.mirovel.android.core.configuration.model;

import java.util.Iterator;
import java.util.Map;

import app.client.shared.core.util.collection.DefaultHashMap;
import app.storage.JsonModel;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenConfigs extends JsonModel {

    private Map<String, ScreenColumns> configs = new DefaultHashMap<>(ScreenColumns.DEFAULT);

    private ScreenConfigs() {

            }

    public static ScreenConfigs createEmpty() {
        return new ScreenConfigs();
            }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        Iterator<String> iterator = json.keys();
        String k;
        while (iterator.hasNext()) {
            k = iterator.next();
            configs.put(k, ScreenColumns.createFromJSON(json.getJSONObject(k)));
                    }
            }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ScreenColumns> entry : configs.entrySet()) {
            json.put(entry.getKey(), entry.getValue().toJSON());
                    }
        return json;
                }

    /**
     * Looks up the screen and, when the result is null, the DEFAULT placeholder or unnamed, stores
     * and returns a new ScreenColumns named sname, so the caller gets an entry held by this map
     * that it can fill.
     */
    public ScreenColumns getOrCreate(String sname) {
        ScreenColumns sc = configs.get(sname);
        if (ScreenColumns.isNullOrEmpty(sc)) {
            sc = ScreenColumns.create(sname);
            configs.put(sname, sc);
                    }
        return sc;
            }

    /**
     * Same as getOrCreate, so even a read adds an entry for an unknown screen.
     */
    public ScreenColumns getSelection(String sname) {
        return getOrCreate(sname);
    }

    public void remove(String sname) {
        configs.remove(sname);
        }
}
