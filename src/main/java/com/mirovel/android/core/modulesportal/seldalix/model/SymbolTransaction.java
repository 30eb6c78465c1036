/*
 * Holds one trade row ready for display, with every text field defaulting to "-" and the direction
 * to OrderAction.EMPTY; parseTransactions fills the fields directly.
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

import com.mirovel.android.core.modulestrade.model.OrderAction;

import app.util.StringUtils;

public class SymbolTransaction {

    /**
     * Digits of closeTime as an int, used only for newest-first ordering.
     */
    protected int sortKey;
    protected String closeTime = "-";
    protected String price = "-";
    protected String amount = "-";
    protected String bucket = "-";
    protected String security = "-";
    protected String bucketName = "-";
    protected String securityName = "-";
    protected OrderAction direction = OrderAction.EMPTY;

    public String getAmount() {
        return amount;
    }

    public String getBucketName() {
        return bucketName;
    }

    public OrderAction getDirection() {
        return direction;
    }

    public String getPrice() {
        return price;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public int getTimeKey() {
        return this.sortKey;
    }

    /**
     * Turns empty strings back into "-" so the display never shows a blank cell; the direction is
     * left as set.
     */
    protected void normalizeBlanks() {
        if (StringUtils.isEmpty(closeTime)) {
            closeTime = "-";
        }
        if (StringUtils.isEmpty(price)) {
            price = "-";
        }
        if (StringUtils.isEmpty(amount)) {
            amount = "-";
        }
        if (StringUtils.isEmpty(bucket)) {
            bucket = "-";
        }
        if (StringUtils.isEmpty(bucketName)) {
            bucketName = "-";
        }
        if (StringUtils.isEmpty(security)) {
            security = "-";
        }
        if (StringUtils.isEmpty(securityName)) {
            securityName = "-";
        }
    }

    @Override
    public String toString() {
        // Returns an empty string rather than describing any field.
        return "";
    }
}
