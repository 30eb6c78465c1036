/*
 * Defines the stock validity types as shared constants, each passing an id, a display name and an
 * identical key to TradeModelType, plus an all-empty EMPTY. createFromJSON builds further ones
 * from JSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

/**
 * Stock order validity; key is what the order sends as timeInForce.
 * The built-in ids and keys are the constant names; trader JSON may update them by sid.
 */
public class StockValidityType extends TradeModelType
{

    public static final StockValidityType EMPTY = new StockValidityType("", "", "");
    public static final StockValidityType GUN = new StockValidityType("GUN", "Günlük", "GUN");
    public static final StockValidityType KIE = new StockValidityType("KIE", "Kalanı İptal Et", "KIE");
    public static final StockValidityType FOK = new StockValidityType("FOK", "Gerçekleşmezse İptal Et", "FOK");
    public static final StockValidityType IKG = new StockValidityType("IKG", "İptal Edilene Kadar Geçerli", "IKG");
    public static final StockValidityType TARIHLI = new StockValidityType("TARIHLI", "Tarihli", "TARIHLI");

    /**
     * Package-private, so other packages obtain instances only through createFromJSON.
     */
    StockValidityType()
    {
    }

    StockValidityType(String id, String name, String key)
    {
        super(id, name, key);
    }

    /**
     * Always a new instance, filled by the inherited updateFromJSON.
     */
    public static StockValidityType createFromJSON(JSONObject jsonobject)
    {
        StockValidityType type = new StockValidityType();
        type.updateFromJSON(jsonobject);
        return type;
    }
}
