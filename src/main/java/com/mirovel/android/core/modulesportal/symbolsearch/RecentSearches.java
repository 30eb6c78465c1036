/*
 * Keeps an ordered list of recently searched symbol ids and converts it to and from a JSON array
 * of strings for JsonArrayModel storage.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Symbol;

import app.trade.config.SymbolCatalog;
import app.storage.JsonArrayModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RecentSearches extends JsonArrayModel {

    private List<String> symbolIds = new ArrayList<>();

    private RecentSearches() {
    }

    public static RecentSearches create() {
        return new RecentSearches();
    }

    /**
     * Returns the live list, so changes made by callers show up in the next toJSON.
     */
    public List<String> getSymbolIds() {
        return this.symbolIds;
    }

    @Override
    public JSONArray toJSON() {
        JSONArray arr = new JSONArray();
        for (String id : this.symbolIds) {
            arr.put(id);
        }
        return arr;
    }

    public Symbol findSymbol(SymbolCatalog symbolCatalog, String symbolId) {
        return symbolCatalog.findStockSymbol(symbolId);
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Clearing first makes fromJSON replace the list rather than append to it; duplicates in
        // the array are kept.
        this.symbolIds.clear();

        for (int i = 0; i < jsonArray.length(); i++) {
            this.symbolIds.add(jsonArray.getString(i));
        }
    }
}
