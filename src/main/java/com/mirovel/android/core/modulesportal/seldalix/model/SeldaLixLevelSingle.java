/*
 * Stores one side of a price level as raw numbers (amount, price, quantity) plus preformatted
 * display strings, each with a delayed counterpart. hashCode combines the key and the price
 * display with either the live or the delayed time and amount strings, chosen by isDelayed.
 * isEmpty looks only at updateTime.
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

import app.util.StringUtils;

/**
 * One price level of a single side of the depth; SeldaLixLevel combines a buy and a sell
 * instance.
 */
public class SeldaLixLevelSingle {

    public static final SeldaLixLevelSingle EMPTY = new SeldaLixLevelSingle();

    protected boolean isUpdated = false;
    protected boolean isDelayed = false;
    protected String key = "";
    protected String updateTime = "-";
    protected int amount = 0;
    protected double price = 0;
    protected int quantity = 0;
    protected String priceDisplay = "-";
    protected String amountDisplay = "-";
    protected String quantityDisplay = "-";
    /**
     * The delayed fields have no defaults, so the strings start null and the ints start 0, and
     * EMPTY keeps them that way.
     */
    protected String updateTimeDelayed;
    protected int amountDelayed;
    protected String amountDisplayDelayed;
    protected int quantityDelayed;
    protected String quantityDisplayDelayed;

    protected SeldaLixLevelSingle() {
        isUpdated = false;
        isDelayed = false;
    }

    public int getAmount() {
        return amount;
    }

    public int getAmountDelayed() {
        return amountDelayed;
    }

    public String getAmountDisplay() {
        return amountDisplay;
    }

    public String getAmountDisplayDelayed() {
        return amountDisplayDelayed;
    }

    public String getKey() {
        return key;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceDisplay() {
        return priceDisplay;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityDelayed() {
        return quantityDelayed;
    }

    public String getQuantityDisplay() {
        return quantityDisplay;
    }

    public String getQuantityDisplayDelayed() {
        return quantityDisplayDelayed;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimeDelayed() {
        return updateTimeDelayed;
    }

    @Override
    public int hashCode() {
        // Sums four String hash codes, wrapping on int overflow. In the delayed branch
        // updateTimeDelayed and amountDisplayDelayed must be non-null, and key must be non-null in
        // both branches, or this throws NullPointerException.
        if (isDelayed) {
            return key.hashCode()
                + updateTimeDelayed.hashCode()
                + priceDisplay.hashCode()
                + amountDisplayDelayed.hashCode();
        } else {
            return key.hashCode()
                + updateTime.hashCode()
                + priceDisplay.hashCode()
                + amountDisplay.hashCode();
        }
    }

    public boolean isDelayed() {
        return isDelayed;
    }

    public boolean isEmpty() {
        // Emptiness depends only on updateTime, so a side with amounts but a placeholder time
        // still counts as empty.
        return StringUtils.isPlaceholder(updateTime);
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    protected SeldaLixLevelSingle(String key) {
        // Chaining to the no-argument constructor keeps isUpdated and isDelayed false before the
        // key is set.
        this();
        this.key = key;
    }
}
