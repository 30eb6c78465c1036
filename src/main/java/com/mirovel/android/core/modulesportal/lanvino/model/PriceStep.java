/*
 * Parses one price level leniently: every key is optional, and a missing or unreadable value
 * becomes 0, so an absent key never throws.
 */
package com.mirovel.android.core.modulesportal.lanvino.model;

import org.json.JSONObject;

/**
 * One price level of a price analysis: the price and the bid, ask and total amounts traded at it.
 */
public class PriceStep {

    protected double price;
    protected int askAmountSum;
    protected int bidAmountSum;
    protected int amountSum;

    protected PriceStep() {
    }

    public static PriceStep createFromJson(JSONObject json) {
        PriceStep step = new PriceStep();
        step.price = json.optDouble("price", 0);
        step.askAmountSum = json.optInt("askAmountSum", 0);
        step.bidAmountSum = json.optInt("bidAmountSum", 0);
        // amountSum is read as given, not summed from the bid and ask amounts, and LanviNo takes
        // its maximum from it.
        step.amountSum = json.optInt("amountSum", 0);
        return step;
    }

    public double getPrice() {
        return price;
    }

    public int getAskAmountSum() {
        return askAmountSum;
    }

    public int getBidAmountSum() {
        return bidAmountSum;
    }

    public int getAmountSum() {
        return amountSum;
    }
}
