/*
 * Parses a JSON array of objects into SearchMarket entries and serializes them back in the same
 * order.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import app.storage.JsonArrayModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchMarketList extends JsonArrayModel {

    private List<SearchMarket> markets = new ArrayList<>();

    public static SearchMarketList createFromArray(JSONArray jsonArray) throws JSONException {
        SearchMarketList list = new SearchMarketList();
        list.fromJSON(jsonArray);
        return list;
    }

    protected SearchMarketList() { }

    /**
     * Appends, so calling it twice on one instance keeps the first batch.
     */
    @Override
    public void fromJSON(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject object = json.getJSONObject(i);
            SearchMarket item = SearchMarket.createFromJSON(object);
            markets.add(item);
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < markets.size(); i++) {
            result.put(markets.get(i).toJSON());
        }
        return result;
    }

    /**
     * Returns a new list on each call, so callers can add or remove entries without changing this
     * one; the SearchMarket objects themselves are shared.
     */
    public List<SearchMarket> getMarkets() {
        return new ArrayList<>(markets);
    }

    @Override
    public String toString() {
        return "";
    }

}
