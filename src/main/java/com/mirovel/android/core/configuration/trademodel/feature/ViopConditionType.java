/*
 * Defines the VIOP conditions as shared constants, each passing an id, a display name and an
 * identical key to TradeModelType. NORMAL has no comparison, while the six others pair buy, sell
 * or last with a less-or-equal or greater-or-equal test. EMPTY has all three values empty, and
 * createFromJSON builds further instances from JSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

/**
 * Condition of a VIOP conditional (SAR) order; key is what the order sends as conditionType.
 * The built-in ids and keys are the constant names; trader JSON may update them by sid.
 */
public class ViopConditionType extends TradeModelType
{

    public static final ViopConditionType EMPTY = new ViopConditionType("", "", "");
    public static final ViopConditionType NORMAL = new ViopConditionType("NORMAL", "Koşulsuz", "NORMAL");
    public static final ViopConditionType BUY_LESS_EQUAL = new ViopConditionType("BUY_LESS_EQUAL", "Alış <=", "BUY_LESS_EQUAL");
    public static final ViopConditionType BUY_GREATER_EQUAL = new ViopConditionType("BUY_GREATER_EQUAL", "Alış >=", "BUY_GREATER_EQUAL");
    public static final ViopConditionType SELL_LESS_EQUAL = new ViopConditionType("SELL_LESS_EQUAL", "Satış <=", "SELL_LESS_EQUAL");
    public static final ViopConditionType SELL_GREATER_EQUAL = new ViopConditionType("SELL_GREATER_EQUAL", "Satış >=", "SELL_GREATER_EQUAL");
    public static final ViopConditionType LAST_LESS_EQUAL = new ViopConditionType("LAST_LESS_EQUAL", "Son <=", "LAST_LESS_EQUAL");
    public static final ViopConditionType LAST_GREATER_EQUAL = new ViopConditionType("LAST_GREATER_EQUAL", "Son >=", "LAST_GREATER_EQUAL");

    /**
     * Package-private, so other packages obtain instances only through createFromJSON.
     */
    ViopConditionType()
    {
    }

    ViopConditionType(String id, String name, String key)
    {
        super(id, name, key);
    }

    /**
     * Returns a new instance on each call, filled by the inherited updateFromJSON, never one of
     * the constants above.
     */
    public static ViopConditionType createFromJSON(JSONObject jsonobject)
    {
        ViopConditionType type = new ViopConditionType();
        type.updateFromJSON(jsonobject);
        return type;
    }
}
