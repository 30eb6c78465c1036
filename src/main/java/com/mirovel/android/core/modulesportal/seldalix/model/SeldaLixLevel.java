/*
 * Holds the display strings for one row of a two-sided depth view, pairing a buy side and a sell
 * side. The public constructor copies the display values of two SeldaLixLevelSingle objects and
 * sets isDelayed when either side is delayed. It then runs validateResults, so no String field is
 * left null or empty. The OrDelayed getters use that one flag to choose between live and delayed
 * values for both sides at once. SeldaLixLevel$$Parcelable writes and reads these fields in one
 * fixed order, so a field added here must be added to both of its methods.
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

import app.util.StringUtils;

public class SeldaLixLevel {
    /**
     * Built by the protected constructor, so its live strings are "-", its delayed strings stay
     * null, isDelayed is false and digitCount is 0; its OrDelayed getters therefore return "-".
     */
    public static final SeldaLixLevel EMPTY = new SeldaLixLevel();

    protected long buyHash;
    protected long sellHash;

    // Alışlar için
    protected String lastUpdateBuy = "-";
    protected String amountBuy = "-";
    protected String valueBuy = "-";
    protected String orderCountBuy = "-";
    protected boolean isBuyUpdated = false;

    // Satışlar için
    protected String lastUpdateSell = "-";
    protected String amountSell = "-";
    protected String valueSell = "-";
    protected String orderCountSell = "-";
    protected boolean isSellUpdated = false;

    // Gecikmeli değerler
    protected String lastUpdateBuyDelayed;
    /**
     * These have no defaults, so the delayed strings are null until the two-sided constructor
     * fills and validates them.
     */
    protected String amountBuyDelayed;
    protected String orderCountBuyDelayed;

    protected String lastUpdateSellDelayed;
    protected String amountSellDelayed;
    protected String orderCountSellDelayed;

    protected boolean isDelayed = false;

    /**
     * Boxed so it can be null; the Parcelable wrapper writes -1 for null, or 1 followed by the
     * value.
     */
    protected Integer digitCount;

    /**
     * Boş oluşturmak isterse
     */
    protected SeldaLixLevel() {
        digitCount = 0;
    }

    // region GETTER

    public String getAmountBuy() {
        return amountBuy;
    }

    public String getAmountBuyOrDelayed() {
        // Example: with isDelayed true this returns amountBuyDelayed even when the buy side itself
        // was live, because the flag covers both sides.
        return isDelayed ? amountBuyDelayed : amountBuy;
    }

    public String getAmountSell() {
        return amountSell;
    }

    public String getAmountSellOrDelayed() {
        return isDelayed ? amountSellDelayed : amountSell;
    }

    public String getLastUpdateBuy() {
        return lastUpdateBuy;
    }

    public String getLastUpdateBuyOrDelayed() {
        return isDelayed ? lastUpdateBuyDelayed : lastUpdateBuy;
    }

    public String getLastUpdateSell() {
        return lastUpdateSell;
    }

    public String getLastUpdateSellOrDelayed() {
        return isDelayed ? lastUpdateSellDelayed : lastUpdateSell;
    }

    public String getOrderCountBuy() {
        return orderCountBuy;
    }

    public String getOrderCountBuyOrDelayed() {
        return isDelayed ? orderCountBuyDelayed : orderCountBuy;
    }

    public String getOrderCountSell() {
        return orderCountSell;
    }

    public String getOrderCountSellOrDelayed() {
        return isDelayed ? orderCountSellDelayed : orderCountSell;
    }

    /**
     * @return buy price value
     */
    public String getValueBuy() {
        return valueBuy;
    }

    /**
     * @return sell price value
     */
    public String getValueSell() {
        return valueSell;
    }

    public boolean isBuyUpdated() {
        return isBuyUpdated;
    }

    public boolean isDelayed() {
        return isDelayed;
    }

    public boolean isSellUpdated() {
        return isSellUpdated;
    }

    // endregion

    protected void validateResults() {
        // Replaces each of the fourteen String fields that is null or empty with "-", so views get
        // a printable value; the booleans and digitCount are left as they are.
        if (StringUtils.isNullOrEmpty(lastUpdateBuy)) {
            lastUpdateBuy = "-";
        }

        if (StringUtils.isNullOrEmpty(lastUpdateBuyDelayed)) {
            lastUpdateBuyDelayed = "-";
        }

        if (StringUtils.isNullOrEmpty(amountBuy)) {
            amountBuy = "-";
        }

        if (StringUtils.isNullOrEmpty(valueBuy)) {
            valueBuy = "-";
        }

        if (StringUtils.isNullOrEmpty(orderCountBuy)) {
            orderCountBuy = "-";
        }

        if (StringUtils.isNullOrEmpty(amountBuyDelayed)) {
            amountBuyDelayed = "-";
        }

        if (StringUtils.isNullOrEmpty(orderCountBuyDelayed)) {
            orderCountBuyDelayed = "-";
        }

        if (StringUtils.isNullOrEmpty(lastUpdateSell)) {
            lastUpdateSell = "-";
        }

        if (StringUtils.isNullOrEmpty(lastUpdateSellDelayed)) {
            lastUpdateSellDelayed = "-";
        }

        if (StringUtils.isNullOrEmpty(amountSell)) {
            amountSell = "-";
        }

        if (StringUtils.isNullOrEmpty(valueSell)) {
            valueSell = "-";
        }

        if (StringUtils.isNullOrEmpty(orderCountSell)) {
            orderCountSell = "-";
        }

        if (StringUtils.isNullOrEmpty(amountSellDelayed)) {
            amountSellDelayed = "-";
        }

        if (StringUtils.isNullOrEmpty(orderCountSellDelayed)) {
            orderCountSellDelayed = "-";
        }
    }

    /**
     * Copies display values from the two sides and then normalises them; both arguments must be
     * non-null, for example SeldaLixLevelSingle.EMPTY for an empty side.
     */
    public SeldaLixLevel(SeldaLixLevelSingle buySingle, SeldaLixLevelSingle sellSingle) {
        lastUpdateBuy = buySingle.getUpdateTime();
        lastUpdateSell = sellSingle.getUpdateTime();

        lastUpdateBuyDelayed = buySingle.getUpdateTimeDelayed();
        lastUpdateSellDelayed = sellSingle.getUpdateTimeDelayed();

        amountBuy = buySingle.getAmountDisplay();
        amountSell = sellSingle.getAmountDisplay();

        orderCountBuy = buySingle.getQuantityDisplay();
        orderCountSell = sellSingle.getQuantityDisplay();

        // Price has no delayed variant, so valueBuy and valueSell are shown in both live and
        // delayed mode.
        valueBuy = buySingle.getPriceDisplay();
        valueSell = sellSingle.getPriceDisplay();

        isBuyUpdated = buySingle.isUpdated();
        isSellUpdated = sellSingle.isUpdated();

        amountBuyDelayed = buySingle.getAmountDisplayDelayed();
        amountSellDelayed = sellSingle.getAmountDisplayDelayed();

        orderCountBuyDelayed = buySingle.getQuantityDisplayDelayed();
        orderCountSellDelayed = sellSingle.getQuantityDisplayDelayed();

        // Example: a live buy side and a delayed sell side give isDelayed true, so every OrDelayed
        // getter reads delayed values for both sides.
        isDelayed = buySingle.isDelayed || sellSingle.isDelayed;

        // Runs after all the copies because delayed display values can arrive null, for instance
        // from SeldaLixLevelSingle.EMPTY, and they become "-" here.
        validateResults();
    }

    @Override
    public String toString() {
        return "";
    }

}
