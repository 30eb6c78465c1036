/*
 * Immutable bundle of one environment's connection values, set once in the constructor and read
 * through getters.
 */
package com.mirovel.android.core.urlmodeselection;

/**
 * Connection values that one environment's settings document reports.
 */
public class UrlModeServerSettings {
    private final String urlModeName;
    private final String dataUrl;
    private final String tradeUrl;
    private final String tradeKey;
    private final String traderId;
    private final String webLoginUrl;

    /**
     * Arguments are stored as given, with no null or format checks, so any getter can return null;
     * because the fields are final, changed settings need a new instance.
     */
    public UrlModeServerSettings(String urlModeName, String dataUrl, String tradeUrl, String tradeKey, String traderId, String webLoginUrl) {
        this.urlModeName = urlModeName;
        this.dataUrl = dataUrl;
        this.tradeUrl = tradeUrl;
        this.tradeKey = tradeKey;
        this.traderId = traderId;
        this.webLoginUrl = webLoginUrl;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public String getTradeUrl() {
        return tradeUrl;
    }

    public String getTradeKey() {
        return tradeKey;
    }

    public String getTraderId() {
        return traderId;
    }

    public String getWebLoginUrl() {
        return webLoginUrl;
    }
}
