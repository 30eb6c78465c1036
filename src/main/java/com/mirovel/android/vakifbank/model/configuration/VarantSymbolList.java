/*
 * Holds the symbol groups of one warrant symbol list, parsed from a JSON array of objects. It
 * answers lookups by group key or by member symbol, each with a linear scan.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.storage.JsonArrayModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarantSymbolList extends JsonArrayModel {

    private List<VarantSymbol> symbols;

    private VarantSymbolList() {
        symbols = new ArrayList<>();
    }

    public static VarantSymbolList parseJSON(JSONArray jsonArray) throws JSONException {
        VarantSymbolList list = new VarantSymbolList();
        list.fromJSON(jsonArray);
        return list;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Clearing first makes fromJSON replace the groups rather than append to them.
        symbols.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            symbols.add(VarantSymbol.createFromJSON(jsonObject));
        }
    }

    /**
     * Matches against the symbols inside each group, not the group keys that hasKey checks, and
     * stops at the first group that holds the symbol.
     */
    public boolean containsSymbol(String symbol) {
        for (VarantSymbol symbolKey : symbols) {
            if (symbolKey.getSymbolList().contains(symbol)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses equals, so a key matches only when it is exactly the same string.
     */
    public boolean hasKey(String symbol) {
        for (VarantSymbol symbolKey : symbols) {
            if (symbolKey.getKey().equals(symbol)) {
                return true;
            }
        }
        return false;
    }

    public VarantSymbol getSymbol(String key) {
        VarantSymbol symbol = null;
        // The loop does not stop at a match, so when keys repeat the last group wins; null means
        // no group has the key.
        for (VarantSymbol symbolKey : symbols) {
            if (symbolKey.getKey().equals(key)) {
                symbol = symbolKey;
            }
        }
        return symbol;
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (VarantSymbol symbol : symbols) {
            jsonArray.put(symbol.toJSON());
        }
        return jsonArray;
    }


}
