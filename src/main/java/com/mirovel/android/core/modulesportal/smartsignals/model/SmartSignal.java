/*
 * Holds one named signal with a numeric value and a buy, sell or both direction, built either from
 * explicit values or from a JSON object.
 */
package com.mirovel.android.core.modulesportal.smartsignals.model;

import org.json.JSONObject;

public class SmartSignal {
    protected SmartSignalType type;
    protected double value;
    protected String name;

    public static SmartSignal create(SmartSignalType type, double value, String name) {
        return new SmartSignal(type, value, name);
    }

    /**
     * Missing keys fall back to defaults (buy and sell to 0, value to 0.0, name to the empty
     * string), so absent fields never make this throw.
     */
    public static SmartSignal createFromJSON(JSONObject jsonObject) {
        final int buy = jsonObject.optInt("buy");
        final int sell = jsonObject.optInt("sell");

        // buy is checked first, so {"buy":1,"sell":3} gives BUY; BOTH remains only when both are 0
        // or negative.
        SmartSignalType type = SmartSignalType.BOTH;
        if (buy > 0)
            type = SmartSignalType.BUY;
        else if (sell > 0)
            type = SmartSignalType.SELL;

        final double value = jsonObject.optDouble("value", 0.0);
        final String name = jsonObject.optString("name", "");

        return new SmartSignal(type, value, name);
    }

    public String getName() {
        return name;
    }

    public SmartSignalType getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    /**
     * Used by the Parcel wrapper, which fills every field right after construction.
     */
    protected SmartSignal() {
        this.type = SmartSignalType.BOTH;
        this.value = 0;
        this.name = "";
    }

    protected SmartSignal(SmartSignalType type, double value, String name) {
        this.type = type;
        this.value = value;
        this.name = name;
    }
}
