/*
 * Maps a source code string to the name shown for it: displayNameFor scans the constants in
 * declaration order and returns the first whose code equals the argument. An unknown or null code
 * falls back to NONE's display name.
 */
package com.mirovel.android.core.modulesportal.news3.model;

public enum NewsSource {

    FRKS("FRKS", "Northwind"),
    KAP("KAP","KAP"),
    DHA("DHA", "DHA"),
    NONE("", "");

    private String code;
    private String displayName;

    NewsSource(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public static String displayNameFor(String newsSourceCode) {
        for(NewsSource newsSource : values()) {
            if(newsSource.getCode().equals(newsSourceCode)) {
                return newsSource.getDisplayName();
            }
        }
        return NONE.getDisplayName();
    }

    public String getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }
}
