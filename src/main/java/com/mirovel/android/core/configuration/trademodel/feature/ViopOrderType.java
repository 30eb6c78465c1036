/*
 * Defines the VIOP order types as shared constants whose key equals their id, plus an all-empty
 * EMPTY. createFromJSON builds further ones from JSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

/**
 * VIOP order type; key is what the order sends as VOBOrderType.
 * The built-in ids and keys are the constant names; trader JSON may update them by sid.
 */
public class ViopOrderType extends TradeModelType
{

    public static final ViopOrderType EMPTY = new ViopOrderType("", "", "");
    public static final ViopOrderType KPY = new ViopOrderType("KPY", "Kalanı Pasife Yaz", "KPY");
    public static final ViopOrderType GIE = new ViopOrderType("GIE", "Gerçekleşmezse İptal Et", "GIE");
    public static final ViopOrderType KIE = new ViopOrderType("KIE", "Kalanı İptal Et", "KIE");
    public static final ViopOrderType SAR = new ViopOrderType("SAR", "Şartlı", "SAR");

    /**
     * Package-private, so other packages obtain instances only through createFromJSON.
     */
    ViopOrderType()
    {
    }

    ViopOrderType(String id, String name, String key)
    {
        super(id, name, key);
    }

    /**
     * Always a new instance, filled by the inherited updateFromJSON.
     */
    public static ViopOrderType createFromJSON(JSONObject jsonobject)
    {
        ViopOrderType type = new ViopOrderType();
        type.updateFromJSON(jsonobject);
        return type;
    }
}
