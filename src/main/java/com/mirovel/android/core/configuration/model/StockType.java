/*
 * Lists stock types, each with a short code, a numeric score and a label, and maps codes back to
 * types.
 */
package com.mirovel.android.core.configuration.model;

public enum StockType {
    OLD("E",100,"eskihisse"),
    NEW("Y",100,"yenihisse"),
    PRIMARY_OLD("BE",90,"birincileskihisse"),
    PRIMARY_NEW("BY",90,"birincilyenihisse"),
    PRIMARY_FUND("BF",70,"birincilfon"),
    T_OLD("TE",85,"teskihisse"),
    RIGHTS_COUPON("R",80,"ruchan"),
    WARRANT("V",50,"varant"),
    FUND("F",70,"fon"),
    CERTIFICATE("C",60,"sertifika"),
    OFFERING("HE",90,"halkaarz"),
    NONE("",0,"");

    private int score;
    private String label;
    private String code;

    StockType(String code, int score, String label) {
        this.code = code;
        this.score = score;
        this.label = label;
    }

    /**
     * Runs a linear, case-sensitive search over all constants; an unknown code or null returns
     * NONE, never null.
     */
    public static StockType fromCode(String code) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].getCode().equals(code)) {
                return values()[i];
            }
        }
        return NONE;
    }

    /**
     * Returns seven codes in a fixed order, in a new array on each call, so callers may change it
     * freely.
     */
    public static String[] getDisplayCodes() {
        return new String[]{
                OLD.getCode(),
                NEW.getCode(),
                PRIMARY_OLD.getCode(),
                RIGHTS_COUPON.getCode(),
                PRIMARY_NEW.getCode(),
                T_OLD.getCode(),
                OFFERING.getCode()
        };
    }

    public String getLabel() {
        return label;
    }

    public int getScore() {
        return score;
    }

    public String getCode() {
        return code;
    }
}
