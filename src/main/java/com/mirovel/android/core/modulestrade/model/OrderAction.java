/*
 * Order directions, each pairing a display text with an OrderLabels code. parse turns free text
 * into a constant and never returns null.
 */
package com.mirovel.android.core.modulestrade.model;

import e.a.a.a.labels.OrderLabels;
import app.util.StringUtils;

/**
 * Order action types.
 */
public enum OrderAction {
    EMPTY("-", OrderLabels.DASH),
    BUY("ALIŞ", OrderLabels.BUY),
    SELL("SATIŞ", OrderLabels.SELL),
    CANCEL("İptal İsteği", OrderLabels.CANCEL_REQUEST),
    OPEN_SALE("AÇIĞA SATIŞ", OrderLabels.BUY_SELL),
    OTHER("", OrderLabels.DASH);
    private String displayName;
    private String code;

    OrderAction(String displayName, String code) {
        this.displayName = displayName;
        this.code = code;
    }

    /**
     * Null or empty input gives EMPTY. Otherwise the display names are compared
     * case-insensitively, and the loop does not break, so the last match wins. Text that matches
     * no display name falls back on its first letter: "satis" misses "SATIŞ" but starts with s, so
     * it gives SELL. Text starting with a gives BUY.
     */
    public static OrderAction parse(String name) {
        OrderAction result = OrderAction.EMPTY;

        if (name != null && name.length() > 0) {
            for (OrderAction value : OrderAction.values()) {
                if (name.toUpperCase().equals(value.getDisplayName().toUpperCase())) {
                    result = value;
                }
            }

            if (result == EMPTY && StringUtils.hasText((CharSequence) name)) {
                if (name.startsWith("A") || name.startsWith("a")) {
                    result = BUY;
                } else if (name.startsWith("S") || name.startsWith("s")) {
                    result = SELL;
                }
            }
        }

        return result;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }


}
