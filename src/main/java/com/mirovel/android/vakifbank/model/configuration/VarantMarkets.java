/*
 * Pairs one warrant id with its markets, held in an IndexedItemList built with Market.EMPTY.
 * Instances come either from a server JSON object, where the markets sit under the warrant's
 * market key, or from the stored form with id and list keys.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.client.shared.core.util.collection.IndexedItemList;
import app.storage.JsonModel;
import com.mirovel.android.core.configuration.model.Market;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarantMarkets extends JsonModel {

    private String varantId;
    private IndexedItemList<Market> markets;

    /**
     * Leaves both fields null, so fromJSON must run before toJSON, which reads markets.
     */
    VarantMarkets() {

    }

    public static VarantMarkets parseForVarant(JSONObject jsonObject, Varant varant) throws JSONException {
        IndexedItemList<Market> markets = new IndexedItemList<>(Market.EMPTY);
        // A missing market key gives an empty market list rather than an error, so every warrant
        // passed in gets a record.
        if (jsonObject.has(varant.getMarketKey())) {
            JSONArray jsonArray = jsonObject.getJSONArray(varant.getMarketKey());
            for (int i = 0; i < jsonArray.length(); i++) {
                markets.add(Market.createFromJSON(jsonArray.getJSONObject(i)));
            }
        }
        return new VarantMarkets(varant.getId(), markets);
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // getString and getJSONArray throw JSONException when id or list is absent, so the stored
        // form is read strictly, unlike the lenient parseForVarant path.
        varantId = jsonObject.getString("id");
        JSONArray list = jsonObject.getJSONArray("list");
        markets = new IndexedItemList<>(Market.EMPTY);
        for (int i = 0; i < list.length(); i++) {
            markets.add(Market.createFromJSON(list.getJSONObject(i)));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONArray list = new JSONArray();
        // Markets are written in index order, so the stored list keeps the order of the parsed
        // array.
        for (int i = 0; i < markets.count(); i++) {
            list.put(markets.getAt(i).toJSON());
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", varantId);
        jsonObject.put("list", list);
        return jsonObject;
    }

    private VarantMarkets(String varantId, IndexedItemList<Market> markets) {
        this.varantId = varantId;
        this.markets = markets;
    }

}
