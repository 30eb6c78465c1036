/*
 * Builds a collection of Symbols from a JSON object whose keys map to arrays of symbol objects,
 * and writes the collection back as a JSON object grouped by each symbol's search market id.
 * createFromJSON parses first and applies labels afterwards. A shared empty instance plus
 * isEmptyList let callers treat null, that instance and an empty list the same way.
 */
package com.mirovel.android.core.configuration.model;

import java.util.Iterator;

import app.trade.config.LabelData;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolCollection extends app.symbol.SymbolCollection<Symbol> {

    /**
     * isEmptyList recognizes this instance by reference, whatever it contains.
     */
    public static SymbolCollection EMPTY_INSTANCE = new SymbolCollection();

    /**
     * Hands Symbol.EMPTY to the base class; outside code obtains instances only through
     * createFromJSON, the shared instance or subclasses.
     */
    protected SymbolCollection() {
        super(Symbol.EMPTY);
    }

    public static SymbolCollection createFromJSON(JSONObject jsonObject, LabelData labels) throws JSONException {
        SymbolCollection collection = new SymbolCollection();
        collection.fromJSON(jsonObject);
        // Labels are applied only after every symbol has been added.
        collection.updateLabels(labels);
        return collection;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        Iterator<String> fieldIter = jsonObject.keys();

        while (fieldIter.hasNext()) {

            String key = fieldIter.next();
            // getJSONArray throws JSONException when a key's value is not an array, so one bad
            // entry aborts the whole parse.
            JSONArray jsonArray = jsonObject.getJSONArray(key);

            for (int index = 0; index < jsonArray.length(); index++) {
                // The put below writes into the caller's JSON object, overwriting any existing lmi
                // entry.
                JSONObject _symbolJSON = jsonArray.getJSONObject(index);
                // each symbol carries the market id it is grouped under
                _symbolJSON.put("lmi", key);
                add(Symbol.createFromJSON(_symbolJSON));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject rootJSON = new JSONObject();
        for (int i = 0; i < getSymbols().size(); i++) {
            String searchMarketId = getSymbols().get(i).getSearchMarketId();
            // The first symbol for a market id creates its array and later ones append; symbols
            // with ids A, B, A give {"A":[s1,s3],"B":[s2]}.
            if (rootJSON.optJSONArray(searchMarketId) == null) {
                rootJSON.put(searchMarketId, new JSONArray());
            }
            rootJSON.getJSONArray(searchMarketId).put(getSymbols().get(i).toJSON());
        }
        return rootJSON;
    }

    public static boolean isEmptyList(SymbolCollection collection) {
        // The null check comes first so the later calls cannot dereference null.
        return collection == null || collection == EMPTY_INSTANCE || collection.getSymbols() == null || collection.getSymbols().size() == 0;
    }

}
