/*
 * Holds a lookup from currency code to its tke value. The lookup is read from, and written back
 * to, a JSON array of objects with currencyCode and tke fields. Instances are built through
 * createFromJSON, which fills the map by way of fromJSON.
 */
package com.mirovel.android.vakifbank.model.configuration;

import java.util.HashMap;
import java.util.Map;

import app.storage.JsonArrayModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyKeys extends JsonArrayModel {

    private Map<String, String> currencyMap = new HashMap<>();

    protected CurrencyKeys() {
    }

    public static CurrencyKeys createFromJSON(JSONArray json) throws JSONException {
        CurrencyKeys instance = new CurrencyKeys();
        instance.fromJSON(json);

        return instance;
    }

    /**
     * Returns null for a code that was never loaded.
     */
    public String getTke(String currencyCode) {
        return currencyMap.get(currencyCode);
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();

        JSONObject jsonObject;

        // HashMap iteration order is unspecified, so the output array may list entries in a
        // different order than the input did.
        for(Map.Entry<String, String> entry : currencyMap.entrySet()) {
            jsonObject = new JSONObject();
            jsonObject.put("currencyCode", entry.getKey());
            jsonObject.put("tke", entry.getValue());

            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    @Override
    public void fromJSON(JSONArray json) throws JSONException {

        JSONObject currency;

        for (int i = 0; i < json.length(); i++) {
            currency = json.getJSONObject(i);

            String code = currency.getString("currencyCode");
            String tke = currency.getString("tke");

            // A repeated currencyCode overwrites the earlier entry, so the last one in the array
            // wins. A missing field makes getString throw JSONException, and entries read before
            // that point stay in the map.
            currencyMap.put(code, tke);
        }

    }
}
