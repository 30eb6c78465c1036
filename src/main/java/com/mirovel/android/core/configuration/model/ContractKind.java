/*
 * Three contract kinds, each with a one-letter code; fromCode maps a code back and returns UNKNOWN
 * for null or any other string.
 */
package com.mirovel.android.core.configuration.model;

public enum ContractKind {
    VADELI("F"), OPSIYON("O"), UNKNOWN("");

    private String code;

    ContractKind(String kind) {
        code = kind;
    }

    public static ContractKind fromCode(String code) {
        if ("F".equals(code)) return VADELI;
        if ("O".equals(code)) return OPSIYON;
        return UNKNOWN;
    }

    public String getCode() {
        return code;
    }
}
