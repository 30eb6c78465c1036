/*
 * Parses a JSON array of objects into Symbol entries, offers index access and a count, and writes
 * them back in order.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import app.storage.JsonArrayModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolList extends JsonArrayModel {

    private List<Symbol> symbols = new ArrayList<>();

    public static SymbolList createFromJSON(JSONArray array) throws JSONException {
        SymbolList list = new SymbolList();
        list.fromJSON(array);
        return list;
    }

    private SymbolList() { }

    /**
     * Appends to existing entries; each element must be a JSON object.
     */
    @Override
    public void fromJSON(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject object = json.getJSONObject(i);
            Symbol symbol = Symbol.createFromJSON(object);
            symbols.add(symbol);
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < symbols.size(); i++) {
            result.put(symbols.get(i).toJSON());
        }
        return result;
    }

    /**
     * index must run from 0 to count() minus 1, or ArrayList.get throws IndexOutOfBoundsException.
     */
    public Symbol getSymbol(int index) {
        return symbols.get(index);
    }

    public int count() {
        return symbols.size();
    }

    @Override
    public String toString() {
        return "";
    }

}
