/*
 * Defines the VIOP validity types as shared constants, each passing an id, a display name and an
 * identical key to TradeModelType, plus an all-empty EMPTY. createFromJSON builds further ones
 * from JSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

/**
 * VIOP order validity; key is what the order sends as VOBSession.
 * The built-in ids and keys are the constant names; trader JSON may update them by sid.
 */
public class ViopValidityType extends TradeModelType
{

    public static final ViopValidityType EMPTY = new ViopValidityType("", "", "");
    public static final ViopValidityType GUN = new ViopValidityType("GUN", "Günlük", "GUN");
    public static final ViopValidityType TAR = new ViopValidityType("TAR", "Tarihli", "TAR");
    public static final ViopValidityType IKG = new ViopValidityType("IKG", "İptal Edilene Kadar Geçerli", "IKG");
    public static final ViopValidityType KIE = new ViopValidityType("KIE", "Kalanı İptal Et", "KIE");
    public static final ViopValidityType GIE = new ViopValidityType("GIE", "Gerçekleşmezse İptal Et", "GIE");

    /**
     * Package-private, so other packages obtain instances only through createFromJSON.
     */
    ViopValidityType()
    {
    }

    ViopValidityType(String id, String name, String key)
    {
        super(id, name, key);
    }

    /**
     * Returns a new instance on each call, never one of the constants above.
     */
    public static ViopValidityType createFromJSON(JSONObject jsonobject)
    {
        ViopValidityType type = new ViopValidityType();
        type.updateFromJSON(jsonobject);
        return type;
    }
}
