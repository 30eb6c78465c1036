/*
 * Price kinds with a short code and a label. EMPTY marks the absence of a selection.
 */
package com.mirovel.android.core.modulestrade.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Price Type that {@link TradePrice} defined.
 */
public enum PriceType {
    BUY_PRICE("BUY", "Alış Fiyatı"),
    SELL_PRICE("SELL", "Satış Fiyatı"),
    LAST_PRICE("LAST", "Son Fiyat"),
    EMPTY("", "");

    private String code;
    private String label;

    PriceType(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Matching is exact and case-sensitive. A null or unknown code returns EMPTY, as does ""
     * because it is EMPTY's own code.
     */
    public static PriceType fromCode(String code) {
        for (int index = 0; index < PriceType.values().length; index++) {
            if (PriceType.values()[index].getCode().equals(code)) {
                return PriceType.values()[index];
            }
        }
        return EMPTY;
    }

    /**
     * Builds a new list on each call, in the order buy, sell, last, and leaves out EMPTY, so
     * callers may change it freely.
     */
    public static List<PriceType> getSelectable() {
        List<PriceType> selectables = new ArrayList<>();
        selectables.add(BUY_PRICE);
        selectables.add(SELL_PRICE);
        selectables.add(LAST_PRICE);
        return selectables;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public static boolean isEmpty(PriceType priceType) {
        return priceType == EMPTY;
    }
}
