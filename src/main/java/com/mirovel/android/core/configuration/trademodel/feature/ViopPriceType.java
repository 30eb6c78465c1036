/*
 * Defines the VIOP price types as shared constants whose key equals their id, plus an all-empty
 * EMPTY. createFromJSON builds further ones from JSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

/**
 * VIOP price type; key is what the order sends as priceType.
 * The built-in ids and keys are the constant names; trader JSON may update them by sid.
 */
public class ViopPriceType extends TradeModelType
{

    public static final ViopPriceType EMPTY = new ViopPriceType("", "", "");
    public static final ViopPriceType LMT = new ViopPriceType("LMT", "Limit", "LMT");
    public static final ViopPriceType PYS = new ViopPriceType("PYS", "Piyasa", "PYS");
    public static final ViopPriceType EIF = new ViopPriceType("EIF", "En İyi Fiyat", "EIF");
    public static final ViopPriceType PYL = new ViopPriceType("PYL", "Piyasadan Limite", "PYL");

    /**
     * Package-private, so other packages obtain instances only through createFromJSON.
     */
    ViopPriceType()
    {
    }

    ViopPriceType(String id, String name, String key)
    {
        super(id, name, key);
    }

    /**
     * Always a new instance, filled by the inherited updateFromJSON.
     */
    public static ViopPriceType createFromJSON(JSONObject jsonobject)
    {
        ViopPriceType type = new ViopPriceType();
        type.updateFromJSON(jsonobject);
        return type;
    }
}
