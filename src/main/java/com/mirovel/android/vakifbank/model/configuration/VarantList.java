/*
 * Holds the warrant list built from a JSON array. For an entry's id it reuses the Varant returned
 * by Varant.getById and updates that object in place, and it creates a new Varant when none is
 * returned.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.storage.JsonArrayModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarantList extends JsonArrayModel {

    private List<Varant> varants;

    private VarantList() {
        varants = new ArrayList<>();
    }

    public static VarantList create() {
        return new VarantList();
    }

    public static VarantList parseJSON(JSONArray jsonArray) throws JSONException {
        VarantList models = new VarantList();
        models.mergeJSON(jsonArray);
        return models;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Starting from a fresh list makes fromJSON replace the contents, while calling mergeJSON
        // directly appends to them.
        varants = new ArrayList<>();
        mergeJSON(jsonArray);
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < varants.size(); i++) {
            jsonArray.put(varants.get(i).toJSON());
        }
        return jsonArray;
    }

    public void mergeJSON(JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            // Objects without an id key are skipped and add no entry.
            if (object.has("id")) {
               Varant oldModel = Varant.getById(object.getString("id"));
               if (oldModel != null) {
                   oldModel.updateFromJSON(object);
                   varants.add(oldModel);
               } else {
                   varants.add(Varant.createFromJSON(object));
               }
            }
        }
    }

    /**
     * Returns the backing list itself, so changes a caller makes to it alter this model.
     */
    public List<Varant> getVarants() {
        return varants;
    }
}
