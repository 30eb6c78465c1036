/*
 * Holds display strings for prices, the daily difference and a time, and derives change directions
 * and an updated flag from successive calls. update(JSONObject) replaces the last price and the
 * daily difference, then compares the new last price with the one kept from the previous call. It
 * also checks whether the numeric form of the time changed since that call. update(RalriRaData)
 * copies the type, the time and the buy and sell values from a parsed record, so the time that
 * update(JSONObject) checks is whatever this method last stored.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import app.logging.CompareResult;
import e.a.a.a.a0.number.FNumber;
import e.a.a.a.a0.number.NumberUtilities;

import org.json.JSONObject;

public class RalriRaBasicData {

    /**
     * -1.0 marks that no last price has been seen yet.
     */
    protected double beforeLast = -1.0D;// to calculate direction of lastprice
    protected int beforeUpdate = -1;// to detect if data updated
    protected int type = 0;

    protected String lastPrice = "";
    protected String dailyDifferencePercentage = "-";
    protected String dailyDifference = "";
    protected String time = "-";
    protected String buyPrice = "-";
    protected String sellPrice = "-";

    protected CompareResult updateDirection = CompareResult.NEUTRAL;
    protected CompareResult dailyChangeDirection = CompareResult.NEUTRAL;
    protected boolean isUpdated = false;

    public double getBeforeLast() {
        return beforeLast;
    }

    public int getBeforeUpdate() {
        return beforeUpdate;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public CompareResult getDailyChangeDirection() {
        return dailyChangeDirection;
    }

    public String getDailyDifference() {
        return dailyDifference;
    }

    public String getDailyDifferencePercentage() {
        return dailyDifferencePercentage;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public CompareResult getUpdateDirection() {
        return updateDirection;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void update(JSONObject jsonObject) {

        this.lastPrice = jsonObject.optString("las");
        this.dailyDifferencePercentage = jsonObject.optString("pdd");
        this.dailyDifference = jsonObject.optString("ddi");

        this.dailyChangeDirection = CompareResult.compareToZero(FNumber.of(this.dailyDifference).getDouble());
        this.updateDirection = CompareResult.compareToZero(FNumber.of(this.dailyDifference).getDouble());
        double valueDouble = FNumber.of(this.lastPrice).getDouble();

        // On the first call the previous price is seeded with the current one, so the first
        // comparison is between two equal values.
        if (this.beforeLast == -1.0D) {
            this.beforeLast = valueDouble;
        }
        // The direction that is kept compares the previous and current last price, and beforeLast
        // then moves to the current value for the next call.
        this.updateDirection = CompareResult.compare(beforeLast, valueDouble);
        this.beforeLast = valueDouble;

        // Drops colons and turns dashes into zeros before parsing. For example "12:30" becomes the
        // string "1230", and the default "-" becomes "0".
        int td = NumberUtilities.parseInt(this.time.replace(":", "").replace("-", "0"));

        // isUpdated is true only when a previous time value exists and differs from the current
        // one. The first call, while beforeUpdate is still -1, always yields false.
        if (this.beforeUpdate != -1 && this.beforeUpdate != td) {
            this.isUpdated = true;
        } else {
            this.isUpdated = false;
        }
        this.beforeUpdate = td;

        this.dailyChangeDirection = CompareResult.compareToZero(FNumber.of(this.dailyDifference).getDouble());
    }

    /**
     * getValue returns "-" for absent or empty entries, so buy and sell fall back to the same dash
     * used as their defaults.
     */
    public void update(RalriRaData data) {
        this.type = data.getType();
        this.time = data.getSubTitle();
        this.buyPrice = data.getValue("buy");
        this.sellPrice = data.getValue("sel");
    }
}
