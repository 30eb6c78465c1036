/*
 * Reads a watchlist definition of column field names and symbol groups from JSON. resolve then
 * turns the groups into Market objects and catalog symbols. Groups naming a market become markets,
 * and each one's parsed limit sits at the same index in marketIndexes; other groups contribute
 * symbols. The resolved lists are kept until a later resolve finds one of them null or empty.
 */
package com.mirovel.android.core.configuration.model;

import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import e.a.a.a.a0.json.JsonUtils;
import e.a.a.a.a0.number.NumberUtilities;
import app.storage.JsonModel;
import app.util.StringUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchlistConfig extends JsonModel {

    private List<String> fields = new ArrayList<>();
    private List<SymbolGroup> lists = new ArrayList<>();
    /**
     * Null until resolve runs; toJSON does not write these derived lists.
     */
    private List<Symbol> symbols;
    private List<Symbol> flaggedSymbols;
    private List<Market> markets;
    private List<Integer> marketIndexes;

    public static WatchlistConfig createFromJSON(JSONObject jData) throws JSONException {
        WatchlistConfig watchlistConfig = new WatchlistConfig();
        watchlistConfig.fromJSON(jData);
        return watchlistConfig;
    }

    @Override
    public void fromJSON(JSONObject jData) throws JSONException {
        // Missing keys leave the lists empty, and repeated fromJSON calls append.
        if (jData.has("fields")) {
            JSONArray fields1 = jData.getJSONArray("fields");
            for (int i = 0; i < fields1.length(); i++) {
                fields.add(fields1.getString(i));
            }
        }
        if (jData.has("lists")) {
            JSONArray jsonArray = jData.getJSONArray("lists");
            for (int i = 0; i < jsonArray.length(); i++) {
                lists.add(SymbolGroup.createFromJSON(jsonArray.getJSONObject(i)));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jData = new JSONObject();
        jData.put("fields", JsonUtils.toJSONArray(fields));
        jData.put("lists", JsonUtils.toJSONArray(lists));

        return jData;
    }

    public void resolve(SymbolCatalog configuration, LabelData labels) {
        // Rebuilds whenever any derived list is null or empty, so a config with no flagged symbols
        // or no markets rebuilds on every call; marketIndexes is not checked.
        if (symbols == null || flaggedSymbols == null || markets == null || flaggedSymbols.size() == 0 || markets.size() == 0 || symbols.size() == 0) {
            {
                symbols = new ArrayList<>();
                flaggedSymbols = new ArrayList<>();
                markets = new ArrayList<>();
                marketIndexes = new ArrayList<>();
                // once set, stays set for the following symbol lists
                boolean isFlagged = false;
                for (int i = 0; i < lists.size(); i++) {
                    //is it a market
                    if (!StringUtils.isEmpty(lists.get(i).getMarket())) {
                        Market market = labels.getMarketList().getMarket(lists.get(i).getMarket());
                        // A market id not found in the label data gets a placeholder built from
                        // the group's market id and name, with empty description fields.
                        if (Market.isEmpty(market)) {
                            market = Market.create(lists.get(i).getMarket(), lists.get(i).getName(), "", "", true, false, new ArrayList<>());
                        }
                        markets.add(market);
                        // One entry per market group keeps marketIndexes aligned with markets.
                        marketIndexes.add(NumberUtilities.parseInt(lists.get(i).getLimit()));
                    } else {
                        // symbol list
                        if (StringUtils.isEmpty(lists.get(i).getName())) {
                            isFlagged = true;
                        }
                        for (int j = 0; j < lists.get(i).getSymbols().size(); j++) {
                            // Symbols keep their group order, and whatever findStockSymbol returns
                            // for an unknown code is added as is.
                            symbols.add(configuration.findStockSymbol((String) lists.get(i).getSymbols().get(j)));
                            if (isFlagged)
                                flaggedSymbols.add(configuration.findStockSymbol((String) lists.get(i).getSymbols().get(j)));
                        }

                    }
                }
            }
        }
    }


}
