/*
 * Holds ScreenFilter entries parsed from a JSON array and picks the filter that applies to a given
 * market key.
 */
package com.mirovel.android.core.configuration.model;

import java.util.List;

import app.client.shared.core.util.collection.DefaultArrayList;
import app.storage.JsonArrayModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenFilterList extends JsonArrayModel {

    private List<ScreenFilter> filters = new DefaultArrayList<>(ScreenFilter.EMPTY);

    // Builds an instance once when the class is loaded; the result is not kept
    static {
        create();
    }

    public static ScreenFilterList create() {
        return new ScreenFilterList();
    }

    private ScreenFilterList() { }

    /**
     * Appends each parsed filter and keeps existing entries.
     */
    @Override
    public void fromJSON(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject object = json.getJSONObject(i);
            filters.add(ScreenFilter.createFromJSON(object));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < filters.size(); i++) {
            result.put(filters.get(i).toJSON());
        }
        return result;
    }

    public static ScreenFilterList createFromArray(JSONArray jsonArray) throws JSONException {
        ScreenFilterList list = new ScreenFilterList();
        list.fromJSON(jsonArray);
        return list;
    }

    public ScreenFilter getFilter(int index) {
        return filters.get(index);
    }

    /**
     * Scans in list order and returns the first filter listing marketType, so when two filters
     * share a key the earlier one wins. With no match it returns ScreenFilter.EMPTY, never null.
     */
    public ScreenFilter findFilter(String marketType) {
        for (int i = 0; i < count(); i++) {
            if (getFilter(i).hasMarket(marketType)) {
                return getFilter(i);
            }
        }
        return ScreenFilter.EMPTY;
    }

    public int count() {
        return filters.size();
    }

}
