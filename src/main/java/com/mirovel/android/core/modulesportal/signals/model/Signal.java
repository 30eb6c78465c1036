/*
 * Parses one signal entry into a catalog symbol and a map from field names to string values. The
 * catalog lookup must succeed or the parse fails. The getters hand back the symbol and the same
 * map that was built.
 */
package com.mirovel.android.core.modulesportal.signals.model;

import com.mirovel.android.core.configuration.model.Symbol;

import app.trade.config.SymbolCatalog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signal values of one symbol, keyed like the fields of a my-page row so they can be merged into
 * it.
 */
public class Signal {
    protected Symbol symbol;
    protected Map<String, String> dataMap;

    protected Signal(Symbol symbol, Map<String, String> dataMap) {
        this.symbol = symbol;
        this.dataMap = dataMap;
    }

    /**
     * Reads {"code": cloud code, "data": {field: value}}; a symbol the catalog does not know fails
     * the parse.
     */
    public static Signal createFromJSON(SymbolCatalog catalog, JSONObject object) throws JSONException {
        String cloudCode = object.getString("code");
        Symbol symbol = catalog.findSymbolByCode(cloudCode);
        // What counts as unknown is decided by Symbol.isEmpty, and the failure is reported with
        // the same exception type as a malformed reply.
        if (Symbol.isEmpty(symbol)) {
            throw new JSONException("Unknown signal symbol " + cloudCode);
        }
        Map<String, String> dataMap = new HashMap<>();
        // A missing or non-object data value gives an empty map instead of an error.
        JSONObject data = object.optJSONObject("data");
        if (data != null) {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                // HashMap does not keep the order in which the data keys arrive.
                String key = keys.next();
                dataMap.put(key, data.getString(key));
            }
        }
        return new Signal(symbol, dataMap);
    }

    public Symbol getSymbol() {
        return symbol;
    }

    /**
     * Returns the stored map itself, so changes a caller makes are seen by this signal.
     */
    public Map<String, String> getDataMap() {
        return dataMap;
    }
}
