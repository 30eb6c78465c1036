/*
 * Holds the configured markets in an indexed list, and each market can carry sub-markets.
 * createFromJSON and createDefault build the list from a JSON array. createDefault uses a built-in
 * array and falls back to an empty list if that array cannot be turned into markets. fromJSON
 * appends one Market per element. updateFromJSON only refreshes markets already present, matching
 * "num" first against top-level ids and then against sub-market ids, and never adds entries.
 */
package com.mirovel.android.core.configuration.model;

import app.logging.LogFacade;
import app.client.shared.core.util.collection.IndexedItemList;
import app.storage.JsonArrayModel;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketList extends JsonArrayModel {

    /**
     * Both constructor paths give Market.EMPTY to the indexed list as its empty item.
     */
    private IndexedItemList<Market> markets;

    private MarketList() {
        markets = new IndexedItemList<>(Market.EMPTY);
    }

    /**
     * Each default element has the keys num, name, desc, overrideSymbols, showDesc and
     * licenseDesc; the element order becomes the list order.
     */
    public static MarketList createDefault() {
        try {
            return createFromJSON(new JSONArray("[{\"num\":\"07\",\"name\":\"BIST Endeksler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"BIST Endeks verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"00\",\"name\":\"BIST\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"01\",\"name\":\"BIST Yükselenler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":true,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"02\",\"name\":\"BIST Düşenler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":true,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"03\",\"name\":\"BIST Hacme Göre\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":true,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"04\",\"name\":\"BIST Varantlar\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"05\",\"name\":\"BIST Sertifikalar\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"101\",\"name\":\"BIST Pay Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"102\",\"name\":\"BIST Emtia Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"103\",\"name\":\"BIST Döviz Vadeli İşlemler\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"104\",\"name\":\"BIST Endeks Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"105\",\"name\":\"BIST Elektrik Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"106\",\"name\":\"BIST K.Maden Vadeli İşlemler\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"107\",\"name\":\"BIST Metal Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"108\",\"name\":\"BIST Y.Endeksler Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"109\",\"name\":\"BIST BYF Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"120\",\"name\":\"BIST Repo Oranı Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"111\",\"name\":\"BIST Pay Opsiyon\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"112\",\"name\":\"BIST Endeks Opsiyon\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"113\",\"name\":\"BIST Döviz Opsiyon\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"2\",\"name\":\"Pariteler\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"3\",\"name\":\"Dünya Borsa Endeksleri\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"4\",\"name\":\"Serbest Piyasa\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"}]"));
        } catch (JSONException e) {
            // A parse failure in the literal, or a JSONException from Market.createFromJSON,
            // yields an empty list instead of propagating.
            return createEmpty();
        }
    }

    public static MarketList createFromJSON(JSONArray data) throws JSONException {
        MarketList marketList = new MarketList();
        marketList.fromJSON(data);

        return marketList;
    }


    @Override
    public void fromJSON(JSONArray data) throws JSONException {


        // Appends without clearing or checking ids, so calling fromJSON twice on one instance
        // keeps both copies.
        for (int i = 0; i < data.length(); i++) {
            JSONObject m = data.getJSONObject(i);
            markets.add(Market.createFromJSON(m));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jMarkets = new JSONArray();

        for (int i = 0; i < markets.count(); i++) jMarkets.put(markets.getAt(i).toJSON());

        return jMarkets;
    }

    /**
     * Takes the given list as is; createEmpty uses it.
     */
    private MarketList(IndexedItemList<Market> markets) {
        this.markets = markets;
    }

    public static MarketList createEmpty() {
        return new MarketList(new IndexedItemList<Market>(Market.EMPTY));
    }

    /**
     * Patches existing markets in place from a partial array: each element's num is looked up and
     * the first match gets fromJSON, and elements that match nothing are ignored. Ids are compared
     * as strings, so "07" and "7" are different ids.
     */
    public void updateFromJSON(JSONArray data) throws JSONException {
        LogFacade.error("MarketList", (Object) "updateFromJSON:");

        for (int i = 0; i < data.length(); i++) {
            JSONObject jMarket = data.getJSONObject(i);
            // A missing "num" throws JSONException after earlier elements have already been
            // applied.
            String num = jMarket.getString("num");

            for (int j = 0; j < markets.count(); j++) {
                Market market = markets.getAt(j);
                // A top-level match wins, and its own sub-markets are not searched for the same
                // num.
                if (market.getId().equals(num)) {
                    market.fromJSON(jMarket);
                    break;
                } else {
                    // Sub-markets are searched only under a top-level market that did not match,
                    // in list order; for example, with markets A (subs A1, A2) and B, a num equal
                    // to A2's id updates A2 and stops before B is checked.
                    for (int k = 0; k < market.getSubMarketList().size(); k++) {
                        Market sub = (Market) market.getSubMarketList().get(k);

                        if (sub.getId().equals(num)) {
                            sub.fromJSON(jMarket);
                            // ends the scan over the remaining markets
                            j = markets.count() - 1;
                            // This break leaves only the sub-market loop; j was moved to the last
                            // index above so the outer loop's j++ then ends it too.
                            break;
                        }
                    }
                }
            }
        }
    }

    public Market getMarket(String marketId) {
        return markets.getByKey(marketId);
    }

    public List<Market> getMarkets() {
        return markets.getItems();
    }

    @Override
    public String toString() {
        return "";
    }
}
