/*
 * Holds one security's symbol, exchange, market, group and value, together with its named
 * SmartSignals and the counts of buy and sell signals among them. createFromJSON parses a response
 * object, counting signal directions while filling an insertion-ordered map, and then resolves the
 * security name to a Symbol through a SymbolCatalog. The other factory takes all the parts
 * ready-made.
 */
package com.mirovel.android.core.modulesportal.smartsignals.model;

import com.mirovel.android.core.configuration.model.Symbol;

import app.trade.config.SymbolCatalog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartSignalSecurity {
    protected Symbol symbol;
    protected String exchange;
    protected String market;
    protected String group;
    protected double value;
    protected Map<String, SmartSignal> smartSignalMap;
    /**
     * Counts of BUY and SELL signals; create stores whatever sums it is given without checking
     * them against the map.
     */
    protected int buySignalSum, sellSignalSum;

    public static SmartSignalSecurity create(Symbol symbol, String exchange, String market, String group, double value, Map<String, SmartSignal> smartSignalMap, int buySignalSum, int sellSignalSum) {
        return new SmartSignalSecurity(symbol, exchange, market, group, value, smartSignalMap, buySignalSum, sellSignalSum);
    }

    /**
     * security with its name, exchange, market and group, plus value and cells, are required:
     * getJSONObject, getString, getDouble and getJSONArray throw JSONException when one is missing
     * or of the wrong type.
     */
    public static SmartSignalSecurity createFromJSON(JSONObject jsonObject, SymbolCatalog symbolCatalog) throws JSONException {
        final JSONObject security = jsonObject.getJSONObject("security");
        final String name = security.getString("name");
        final String exchange = security.getString("exchange");
        final String market = security.getString("market");
        final String group = security.getString("group");
        final double value = jsonObject.getDouble("value");

        // LinkedHashMap keeps the signals in their JSON cell order.
        final Map<String, SmartSignal> smartSignalMap = new LinkedHashMap<>();
        int buy = 0, sell = 0;

        final JSONArray cells = jsonObject.getJSONArray("cells");
        for (int i = 0; i < cells.length(); ++i) {
            final JSONObject currentCell = cells.optJSONObject(i);
            // Entries that are not JSON objects are skipped and counted in neither sum.
            if (currentCell != null) {
                final SmartSignal smartSignal = SmartSignal.createFromJSON(cells.getJSONObject(i));
                // BOTH signals add to neither sum; for cells BUY, SELL, BOTH, BUY the sums are 2
                // and 1.
                if (SmartSignalType.BUY.equals(smartSignal.getType()))
                    ++buy;
                else if (SmartSignalType.SELL.equals(smartSignal.getType()))
                    ++sell;

                // Keyed by name: a later cell with the same name replaces the earlier entry, yet
                // both were counted, so two BUY cells with one name give one entry and a buy sum
                // of 2. A cell without a name is keyed by the empty string.
                smartSignalMap.put(smartSignal.getName(), smartSignal);
            }
        }

        // The symbol is looked up by the security's name field; when Symbol.isEmpty reports it
        // empty, the whole security is dropped and null returned, so callers must check for null.
        final Symbol symbol = symbolCatalog.findSymbolById(name);
        if (Symbol.isEmpty(symbol))
            return null;

        return new SmartSignalSecurity(symbol, exchange, market, group, value, smartSignalMap, buy, sell);
    }

    public int getBuySignalSum() {
        return buySignalSum;
    }

    public String getExchange() {
        return exchange;
    }

    public String getGroup() {
        return group;
    }

    public String getMarket() {
        return market;
    }

    public int getSellSignalSum() {
        return sellSignalSum;
    }

    public Map<String, SmartSignal> getSmartSignalMap() {
        return smartSignalMap;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public double getValue() {
        return value;
    }

    /**
     * Starting values for the Parcel wrapper, which overwrites each field, including setting the
     * map to null when the parcel records none.
     */
    protected SmartSignalSecurity() {
        symbol = Symbol.EMPTY;
        exchange = "";
        market = "";
        group = "";
        value = 0;
        smartSignalMap = new HashMap<>();
        buySignalSum = 0;
        sellSignalSum = 0;
    }

    protected SmartSignalSecurity(Symbol symbol, String exchange, String market, String group, double value, Map<String, SmartSignal> smartSignalMap, int buySignalSum, int sellSignalSum) {
        this.symbol = symbol;
        this.exchange = exchange;
        this.market = market;
        this.group = group;
        this.value = value;
        this.smartSignalMap = smartSignalMap;
        this.buySignalSum = buySignalSum;
        this.sellSignalSum = sellSignalSum;
    }
}
