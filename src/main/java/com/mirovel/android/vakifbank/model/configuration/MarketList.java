/*
 * Wraps a list of markets that is read from and written to a JSON array, one JSON object per
 * market, kept in array order.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.storage.JsonArrayModel;
import com.mirovel.android.core.configuration.model.Market;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MarketList extends JsonArrayModel {

    private List<Market> markets;

    public MarketList() {
        markets = new ArrayList<>();
    }

    public static MarketList parseJSON(JSONArray jsonArray) throws JSONException {
        MarketList marketList = new MarketList();
        marketList.fromJSON(jsonArray);
        return marketList;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Entries are appended, so calling fromJSON on a list that already has entries adds to it
        // rather than replacing it; parseJSON avoids this by filling a new instance.
        for (int i = 0; i < jsonArray.length(); i++) {
            markets.add(Market.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Market market : markets) {
            jsonArray.put(market.toJSON());
        }
        return jsonArray;
    }

}
