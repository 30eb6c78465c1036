/*
 * Keeps recently searched symbol strings as a list that serializes to and from a JSON array of
 * strings. fromJSON replaces the current items, and getItems returns the live list, so callers who
 * edit it change what toJSON writes. findSymbol resolves one stored string through the given
 * catalog.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Symbol;

import app.trade.config.SymbolCatalog;
import app.storage.JsonArrayModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchHistory extends JsonArrayModel {
    private List<String> items = new ArrayList<>();

    private SearchHistory() {
    }

    public static SearchHistory create() {
        return new SearchHistory();
    }

    public List<String> getItems() {
        return this.items;
    }

    @Override
    public JSONArray toJSON() {
        JSONArray array = new JSONArray();
        for (String symbol : this.items) {
            array.put(symbol);
        }
        return array;
    }

    public Symbol findSymbol(SymbolCatalog catalog, String symbol) {
        return catalog.findStockSymbol(symbol);
    }

    @Override
    public void fromJSON(JSONArray array) throws JSONException {
        // Clearing first means that loading twice does not duplicate entries.
        this.items.clear();
        for (int i = 0; i < array.length(); i++) {
            this.items.add(array.getString(i));
        }
    }
}
