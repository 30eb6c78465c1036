/*
 * Maps each warrant's symbol list key to its parsed VarantSymbolList, and round-trips as a JSON
 * object whose keys are those list keys. From server data, only keys named by the given warrants
 * are kept; from stored data, every key is loaded. The two checks return false when the warrant,
 * its key or its list is missing.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.storage.JsonModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VarantSymbolListMap extends JsonModel {

    private Map<String, VarantSymbolList> symbolLists;

    private VarantSymbolListMap(Map<String, VarantSymbolList> symbolLists) {
        this.symbolLists = symbolLists;
    }

    public static VarantSymbolListMap parseForVarants(JSONObject jsonObject, VarantList varantList) throws JSONException {
        Map<String, VarantSymbolList> symbolLists = new HashMap<>();
        // A warrant whose key is absent from the object gets no entry, and two warrants that share
        // a key end up with one list.
        for (Varant varant : varantList.getVarants()) {
            if (jsonObject.has(varant.getSymbolListKey())) {
                symbolLists.put(varant.getSymbolListKey(), VarantSymbolList.parseJSON(jsonObject.getJSONArray(varant.getSymbolListKey())));
            }
        }
        return new VarantSymbolListMap(symbolLists);
    }

    public static VarantSymbolListMap createEmpty() {
        return new VarantSymbolListMap(new HashMap<String, VarantSymbolList>());
    }

    public boolean containsSymbol(Varant varant, String symbol) {
        // A null warrant, a null key and an unknown key all return false, so callers need no null
        // checks of their own.
        if (varant != null && varant.getSymbolListKey() != null && symbolLists.containsKey(varant.getSymbolListKey())) {
            return symbolLists.get(varant.getSymbolListKey()).containsSymbol(symbol);
        } else {
            return false;
        }
    }

    public boolean hasKey(Varant varant, String key) {
        if (varant != null && varant.getSymbolListKey() != null && symbolLists.containsKey(varant.getSymbolListKey())) {
            return symbolLists.get(varant.getSymbolListKey()).hasKey(key);
        } else {
            return false;
        }
    }

    /**
     * The warrant must be non-null here, and an unknown key returns null, unlike the guarded
     * checks above.
     */
    public VarantSymbolList getSymbolList(Varant varant) {
        return symbolLists.get(varant.getSymbolListKey());
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Clearing first makes a reload replace all lists, and each value must be a JSON array or
        // getJSONArray throws.
        symbolLists.clear();
        for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
            String key = it.next();
            if (jsonObject.has(key)) {
                symbolLists.put(key, VarantSymbolList.parseJSON(jsonObject.getJSONArray(key)));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Each list is written under its own map key, so fromJSON can read the object back into
        // the same map.
        for (Map.Entry<String, VarantSymbolList> entry : symbolLists.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue().toJSON());
        }
        return jsonObject;
    }
}
