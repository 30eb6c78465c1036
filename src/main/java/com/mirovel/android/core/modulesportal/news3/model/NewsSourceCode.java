/*
 * Holds the raw source codes; News3EntityLoader compares entity sources with KAP's code.
 */
package com.mirovel.android.core.modulesportal.news3.model;

public enum NewsSourceCode {

    FRKS("FRKS"),
    KAP("KAP"),
    DHA("DHA");

    private String code;

    NewsSourceCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
