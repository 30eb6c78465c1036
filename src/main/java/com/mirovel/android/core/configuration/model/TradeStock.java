/*
 * Adds trading fields (type, put/call, strike price, expiry, gross settlement, free-margin flag)
 * to the Symbol base, built from JSON, from an existing Symbol or from explicit values through
 * static factories. The JSON constructor and toJSON share the same short keys, and isEmpty treats
 * the shared EMPTY instance and blank codes alike.
 */
package com.mirovel.android.core.configuration.model;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeStock extends Symbol {

    /**
     * Shared placeholder built from Symbol.EMPTY; isEmpty checks against it both by reference and
     * by code.
     */
    public static final TradeStock EMPTY = new TradeStock(Symbol.EMPTY);

    protected String type;
    protected boolean isGrossSettl;
    protected String putCall;
    protected Double strikePrice;
    protected CalendarDate expireDate;
    protected boolean isFreeMargin;

    protected TradeStock(Symbol symbol) {
        super(symbol);
    }

    protected TradeStock(JSONObject jsonObject) throws JSONException {
        super(jsonObject);

        type = jsonObject.optString("par", "");
        isGrossSettl = jsonObject.optBoolean("gse", false);
        putCall = jsonObject.optString("poc", "");
        // optDouble yields NaN when "stp" is missing or not numeric, so strikePrice is non-null
        // after JSON parsing even when no price was sent.
        strikePrice = jsonObject.optDouble("stp");
        // optString gives an empty string for a missing "exd", which is then parsed with the
        // yyyyMMdd pattern.
        expireDate = DateUtils.parseOrNull(jsonObject.optString("exd"), "yyyyMMdd");

        // getJSONObject throws JSONException if "steps" exists but is not an object; without
        // "steps" isFreeMargin stays false.
        if (jsonObject.has("steps")) {
            JSONObject stepsObj = jsonObject.getJSONObject("steps");
            isFreeMargin = stepsObj.optBoolean("marginFree", false);
        }
    }


    /**
     * Used by TradeStock$$Parcelable.read, which then sets every field straight from the parcel.
     */
    protected TradeStock() {

    }

    protected TradeStock(String updatedDate, String description, String searchDescription, int digitCount, String riskLevel,
                         String serialCode, String code, String displayDesc) {

        super(updatedDate, description, searchDescription, digitCount, riskLevel, serialCode, code, displayDesc);
    }

    public static TradeStock create(String updatedDate, String description, String searchDescription, int digitCount, String riskLevel,
                                    String serialCode, String code, String displayDesc) {
        return new TradeStock(updatedDate, description, searchDescription, digitCount, riskLevel, serialCode, code, displayDesc);
    }

    public static TradeStock createFromJSON(JSONObject object) throws JSONException {
        return new TradeStock(object);
    }

    public static TradeStock createFromSymbol(Symbol symbol) {
        return new TradeStock(symbol);
    }

    public static boolean isEmpty(TradeStock tradeStock) {
        // Empty means null, the EMPTY instance itself, a null or zero-length code, or a code equal
        // to EMPTY's.
        return tradeStock == null || tradeStock == EMPTY || tradeStock.code == null ||
                tradeStock.code.length() == 0 || tradeStock.code.equals(EMPTY.getCode());
    }

    public String getDisplay() {
        // With code "ABC" and serial code "E" this returns "ABC.E"; if both are non-null but
        // either is empty it returns the code alone, and if either is null it returns an empty
        // string.
        if (getCode() != null && getSerialCode() != null
                && getCode().length() > 0 && getSerialCode().length() > 0) {
            return getCode() + "." + getSerialCode();
        } else if (getCode() != null && getSerialCode() != null) {
            return getCode();
        }

        return "";
    }

    public CalendarDate getExpireDate() {
        return expireDate;
    }

    public String getPutCall() {
        return putCall;
    }

    public Double getStrikePrice() {
        return strikePrice;
    }

    public String getType() {
        return type;
    }

    public boolean isFreeMargin() {
        return isFreeMargin;
    }

    public boolean isGrossSettl() {
        return isGrossSettl;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Writes the JSON keys read by the JSON constructor except the "steps" object, so isFreeMargin
     * does not survive a toJSON and parse round trip. A missing strike price (NaN) is left out, as
     * JSON has no NaN.
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        return super.toJSON()
                .put("par", type)
                .put("gse", isGrossSettl)
                .put("poc", putCall)
                .put("stp", strikePrice == null || strikePrice.isNaN() ? null : strikePrice)
                .put("exd", expireDate);
    }

}
