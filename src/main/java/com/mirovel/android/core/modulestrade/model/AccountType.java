/*
 * Maps integer account type codes to enum constants, and exposes each constant's code back to
 * callers.
 */
package com.mirovel.android.core.modulestrade.model;

public enum AccountType {
    ALL(1),
    STOCK(2),
    VIOP(3),
    NONE(-1);

    private int code;

    AccountType(int code) {
        this.code = code;
    }

    /**
     * Scans every constant linearly, so any unmatched value yields NONE and callers never receive
     * null.
     */
    public static AccountType fromCode(int value) {
        for (AccountType accountType : AccountType.values()) {
            if (value == accountType.code) {
                return accountType;
            }
        }

        return AccountType.NONE;
    }

    public int getCode() {
        return code;
    }
}
