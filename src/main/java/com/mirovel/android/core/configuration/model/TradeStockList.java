/*
 * Holds trade stocks read from the "l" array of a JSON object and writes them back under the same
 * key, so toJSON output can be parsed again. parse fills the collection, updates the entries from
 * the symbol catalog and labels, then sorts them by display code.
 */
package com.mirovel.android.core.configuration.model;

import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import app.symbol.SymbolCollection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeStockList extends SymbolCollection<TradeStock> {

    protected TradeStockList() {
        super(TradeStock.EMPTY);
    }

    /**
     * Sorting runs after updateFromSymbols. A missing "l" key or a non-object element throws
     * JSONException before either step runs.
     */
    public static TradeStockList parse(JSONObject json, SymbolCatalog symbolCatalog, LabelData labelData) throws JSONException {
        TradeStockList list = new TradeStockList();
        list.fromJSON(json);
        list.updateFromSymbols(symbolCatalog, labelData);
        list.sortByDisplayCode();
        return list;
    }

    public static TradeStockList initMaps() {
        return new TradeStockList();
    }


    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        JSONArray contracts = json.getJSONArray("l");
        for (int i = 0; i < contracts.length(); ++i) {
            add(TradeStock.createFromJSON(contracts.getJSONObject(i)));
        }
    }


    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();

        JSONArray array = new JSONArray();
        for (int i = 0; i < getSymbols().size(); ++i) {
            final TradeStock currency = getSymbols().get(i);
            array.put(currency.toJSON());
        }
        json.put("l", array);
        return json;
    }
}
