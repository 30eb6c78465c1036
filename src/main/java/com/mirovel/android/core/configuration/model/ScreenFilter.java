/*
 * Describes a screen filter: the market keys it applies to and its column definitions. It can be
 * built from a full object with "market" and "columns" arrays, or from a bare columns array, in
 * which case it has no markets and hasMarket is false for every key. Both loaders clear the lists
 * first, so reusing an instance replaces its contents.
 */
package com.mirovel.android.core.configuration.model;

import java.util.List;

import app.client.shared.core.util.collection.DefaultArrayList;
import app.client.shared.core.util.collection.IndexedItemList;
import app.storage.JsonModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenFilter extends JsonModel {

    /**
     * Shared instance with no markets or columns, returned by lookups that find nothing.
     */
    public static ScreenFilter EMPTY = ScreenFilter.createEmpty();

    private List<String> markets = new DefaultArrayList<>("");
    private IndexedItemList<FieldDefinition> columns = new IndexedItemList<>(FieldDefinition.EMPTY);

    /**
     * Reads the array as columns only; markets stay empty.
     */
    public static ScreenFilter createFromArray(JSONArray jsonArray) throws JSONException {
        final ScreenFilter list = new ScreenFilter();
        list.loadColumns(jsonArray);
        return list;
    }

    public static ScreenFilter createEmpty() {
        return new ScreenFilter();
    }

    public static ScreenFilter createFromJSON(JSONObject jsonObject) throws JSONException {
        final ScreenFilter list = new ScreenFilter();
        list.fromJSON(jsonObject);
        return list;
    }

    public void loadColumns(JSONArray array) throws JSONException {
        markets.clear();
        columns.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject column = array.getJSONObject(i);
            columns.add(FieldDefinition.createFromJSON(column));
        }
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        markets.clear();
        columns.clear();

        // Each key is optional, and a missing one leaves that list empty; a present one of the
        // wrong type makes getJSONArray throw.
        if (json.has("market")) {
            JSONArray children = json.getJSONArray("market");
            for (int index = 0; index < children.length(); index++) {
                String market = children.getString(index);
                markets.add(market);
            }
        }

        if (json.has("columns")) {
            JSONArray children = json.getJSONArray("columns");
            for (int index = 0; index < children.length(); index++) {
                JSONObject column = children.getJSONObject(index);
                columns.add(FieldDefinition.createFromJSON(column));
            }
        }
    }

    /**
     * Always writes both "market" and "columns", as empty arrays when nothing is loaded, so the
     * result parses back through fromJSON.
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject result = new JSONObject();
        JSONArray marketsArray = new JSONArray();
        JSONArray columnsArray = new JSONArray();

        for (int i = 0; i < markets.size(); i++) {
            marketsArray.put(markets.get(i));
        }
        for (int i = 0; i < columns.count(); i++) {
            columnsArray.put(columns.getAt(i).toJSON());
        }

        result.put("market", marketsArray);
        result.put("columns", columnsArray);
        return result;
    }

    public IndexedItemList<FieldDefinition> getColumns() {
        return columns;
    }

    /**
     * Exact, case-sensitive match against the loaded market keys.
     */
    public boolean hasMarket(String key) {
        return  markets.contains(key);
    }

    @Override
    public String toString() {
        return "";
    }

}
