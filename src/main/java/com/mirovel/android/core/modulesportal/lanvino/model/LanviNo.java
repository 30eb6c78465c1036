/*
 * Builds a read-only price analysis from a JSON reply: it reads the totals and averages, then
 * turns each element of the prices array into a PriceStep while tracking the largest step amount.
 * Callers read the steps by index through getPriceStepCount and getPriceStepAt.
 */
package com.mirovel.android.core.modulesportal.lanvino.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Price analysis of one symbol over a date range: totals and averages, and the traded amounts at
 * each price level.
 */
public class LanviNo {

    protected int totalAmount;
    protected double weightedAveragePrice;
    protected double bidAskRatio;
    protected double weightedAverageBidPrice;
    protected double weightedAverageAskPrice;
    protected int priceStepMaxAmount;
    protected int bidVolume;
    protected int askVolume;
    protected int totalBidAmount;
    protected int totalAskAmount;
    /**
     * Starts empty, so the step count is zero rather than a null access.
     */
    protected PriceStep[] prices = new PriceStep[0];

    protected LanviNo() {
    }

    public static LanviNo createFromJson(JSONObject json) throws JSONException {
        LanviNo lanviNo = new LanviNo();
        // This is the only required key: getInt throws JSONException when it is missing or not
        // numeric, and that aborts the whole parse.
        lanviNo.totalAmount = json.getInt("totalAmount");
        lanviNo.weightedAveragePrice = json.optDouble("weightedAveragePrice", 0);
        lanviNo.bidAskRatio = json.optDouble("bidAskRatio", 0);
        lanviNo.weightedAverageBidPrice = json.optDouble("weightedAverageBidPrice", 0);
        lanviNo.weightedAverageAskPrice = json.optDouble("weightedAverageAskPrice", 0);
        lanviNo.bidVolume = json.optInt("bidVolume", 0);
        lanviNo.askVolume = json.optInt("askVolume", 0);
        lanviNo.totalBidAmount = json.optInt("totalBidAmount", 0);
        lanviNo.totalAskAmount = json.optInt("totalAskAmount", 0);
        // The reply's value only seeds the maximum: if the reply says 25 and one step has
        // amountSum 40, the loop raises it to 40.
        lanviNo.priceStepMaxAmount = json.optInt("priceStepMaxAmount", 0);
        // A missing prices key gives null here and a count of zero, which leaves an empty array.
        JSONArray array = json.optJSONArray("prices");
        int count = array == null ? 0 : array.length();
        lanviNo.prices = new PriceStep[count];
        for (int i = 0; i < count; i++) {
            // getJSONObject throws when an element is not an object.
            lanviNo.prices[i] = PriceStep.createFromJson(array.getJSONObject(i));
            // The bars are scaled to the largest amount traded at one price.
            lanviNo.priceStepMaxAmount = Math.max(lanviNo.priceStepMaxAmount, lanviNo.prices[i].amountSum);
        }
        return lanviNo;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public double getWeightedAveragePrice() {
        return weightedAveragePrice;
    }

    public double getBidAskRatio() {
        return bidAskRatio;
    }

    public double getWeightedAverageBidPrice() {
        return weightedAverageBidPrice;
    }

    public double getWeightedAverageAskPrice() {
        return weightedAverageAskPrice;
    }

    public int getPriceStepMaxAmount() {
        return priceStepMaxAmount;
    }

    public int getPriceStepCount() {
        return prices == null ? 0 : prices.length;
    }

    /**
     * There is no bounds check, so index must lie in 0..getPriceStepCount()-1.
     */
    public PriceStep getPriceStepAt(int index) {
        return prices[index];
    }
}
