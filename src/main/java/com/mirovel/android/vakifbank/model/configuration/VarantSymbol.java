/*
 * Holds a symbol list entry: a key, a filter string and an ordered list of symbols. The entry is
 * loaded from a JSON object with key, filter and list fields and written back in the same shape.
 * createFromJSON starts from an empty instance, while Parceler fills the fields directly through
 * VarantSymbol$$Parcelable.
 */
package com.mirovel.android.vakifbank.model.configuration;

import java.util.ArrayList;
import java.util.List;

import app.storage.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarantSymbol extends JsonModel {
    protected String filter;

    protected String key;

    protected List<String> symbolList;

    protected VarantSymbol() {
        key = "";
        filter = "";
        symbolList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference; fromJSON and toJSON need it to be non-null.
     */
    protected VarantSymbol(String key, String filter, List<String> symbolList) {
        this.key = key;
        this.filter = filter;
        this.symbolList = symbolList;
    }

    public static VarantSymbol createFromJSON(JSONObject json) throws JSONException {
        VarantSymbol instance = new VarantSymbol();
        instance.fromJSON(json);

        return instance;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // A missing key, filter or list makes this throw JSONException, and fields assigned before
        // the failure keep their new values.
        key = json.getString("key");
        filter = json.getString("filter");
        // Clearing before filling makes a repeated fromJSON replace the list instead of appending
        // to it.
        symbolList.clear();

        JSONArray listArray = json.getJSONArray("list");

        for (int i = 0; i < listArray.length(); i++) {
            symbolList.add(listArray.getString(i));
        }
    }

    public String getFilter() {
        return filter;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the live list, so changes made by the caller show up in toJSON.
     */
    public List<String> getSymbolList() {
        return symbolList;
    }

    @Override
    public JSONObject toJSON() throws JSONException {

        JSONArray listArray = new JSONArray();

        for (String symbol : symbolList) {
            listArray.put(symbol);
        }

        return new JSONObject()
                .put("key", key)
                .put("filter", filter)
                .put("list", listArray);
    }
}
