/*
 * Holds one statement line as two strings read from JSON. createFromJSON passes the raw value
 * through FNumber with trailing zeros turned off and keeps the resulting text. EMPTY is a shared
 * instance whose two fields are blank.
 */
package com.mirovel.android.core.modulesportal.balancesheetandincome.model;

import e.a.a.a.a0.number.FNumber;

import org.json.JSONObject;

public class FinancialStatementEntity {

    public static final FinancialStatementEntity EMPTY = new FinancialStatementEntity();

    protected String description = "";
    protected String value = "";

    protected FinancialStatementEntity() {

    }

    public static FinancialStatementEntity createFromJSON(JSONObject json) {
        FinancialStatementEntity entity = new FinancialStatementEntity();
        entity.description = json.optString("description", "");
        // A missing "value" key reaches FNumber.of as an empty string, since optString falls back
        // to "".
        final FNumber value = FNumber.of(json.optString("value", ""));
        value.setTrailingZeros(false);
        entity.value = value.toString();
        return entity;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }


    @Override
    public String toString() {
        return "";
    }
}
