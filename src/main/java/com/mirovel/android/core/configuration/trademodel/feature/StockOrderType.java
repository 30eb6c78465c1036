/*
 * Defines the stock order types as shared constants, each passing an id, a display name and a key
 * to TradeModelType, plus EMPTY with all three empty. In every built-in constant the key is the
 * same string as the id. createFromJSON instead starts from a blank instance and lets the
 * inherited updateFromJSON fill it.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

/**
 * Stock order type (order entry and daily orders); key is what the order sends as orderType.
 * The built-in ids and keys are the constant names; trader JSON may update them by sid.
 */
public class StockOrderType extends TradeModelType
{

    /**
     * Every caller shares this one instance, as with the other constants.
     */
    public static final StockOrderType EMPTY = new StockOrderType("", "", "");
    public static final StockOrderType NORMAL = new StockOrderType("NORMAL", "Limit", "NORMAL");
    public static final StockOrderType AOF = new StockOrderType("AOF", "Ağırlıklı Ortalama Fiyat", "AOF");
    public static final StockOrderType FIYAT_KOSUL = new StockOrderType("FIYAT_KOSUL", "Fiyat Koşullu", "FIYAT_KOSUL");
    public static final StockOrderType IMBALANCE = new StockOrderType("IMBALANCE", "Dengeleyici", "IMBALANCE");
    public static final StockOrderType MIDPOINT_LIMIT = new StockOrderType("MIDPOINT_LIMIT", "Orta Nokta Limit", "MIDPOINT_LIMIT");
    public static final StockOrderType MIDPOINT_MARKET = new StockOrderType("MIDPOINT_MARKET", "Orta Nokta Piyasa", "MIDPOINT_MARKET");
    public static final StockOrderType PIYASA = new StockOrderType("PIYASA", "Piyasa", "PIYASA");
    public static final StockOrderType PIYASADAN_LIMIT = new StockOrderType("PIYASADAN_LIMIT", "Piyasadan Limite", "PIYASADAN_LIMIT");

    /**
     * Package-private, so outside this package new instances come only from createFromJSON.
     */
    StockOrderType()
    {
    }

    StockOrderType(String id, String name, String key)
    {
        super(id, name, key);
    }

    /**
     * Returns a new instance on each call, never one of the constants above.
     */
    public static StockOrderType createFromJSON(JSONObject jsonobject)
    {
        StockOrderType type = new StockOrderType();
        type.updateFromJSON(jsonobject);
        return type;
    }
}
