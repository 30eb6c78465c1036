/*
 * Carries the eight strings chosen on the URL mode screen and converts them to and from a flat
 * JSON object with fixed keys, which the activity stores in shared preferences. Every field starts
 * as an empty string, so the no-argument instance serialises to eight empty values.
 */
package com.mirovel.android.core.urlmodeselection;

import app.storage.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlModeSettings extends JsonModel  {
    private String urlMode = "";
    private String settingsUrl = "";
    private String dataUrl = "";
    private String tradeUrl = "";
    private String tradeKey = "";
    private String traderId = "";
    private String traderWebLoginUrl = "";
    private String tradeSslVerifyType = "";

    public String getDataUrl() {
        return this.dataUrl;
    }

    public String getSettingsUrl() {
        return this.settingsUrl;
    }

    public String getTradeKey() {
        return this.tradeKey;
    }

    public String getTradeSslVerifyType() {
        return this.tradeSslVerifyType;
    }

    public String getTradeUrl() {
        return this.tradeUrl;
    }

    public String getTraderId() {
        return this.traderId;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        this.urlMode = json.getString("urlMode");
        this.settingsUrl = json.getString("settingsURL");
        this.dataUrl = json.getString("dataURL");
        this.tradeUrl = json.getString("tradeURL");
        this.tradeKey = json.getString("tradeKey");
        this.traderId = json.getString("traderId");
        this.tradeSslVerifyType = json.getString("tradeSslVerifyType");
        this.traderWebLoginUrl = json.getString("traderWebLoginURL");
    }

    public String getTraderWebLoginUrl() {
        return this.traderWebLoginUrl;
    }

    public UrlModeSettings() {
    }

    public String getUrlMode() {
        return this.urlMode;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("urlMode", this.urlMode);
        json.put("settingsURL", this.settingsUrl);
        json.put("dataURL", this.dataUrl);
        json.put("tradeURL", this.tradeUrl);
        json.put("tradeKey", this.tradeKey);
        json.put("traderId", this.traderId);
        json.put("tradeSslVerifyType", this.tradeSslVerifyType);
        json.put("traderWebLoginURL", this.traderWebLoginUrl);
        return json;
    }

    /**
     * The argument order puts traderWebLoginUrl before tradeSslVerifyType, and the activity's OK
     * handler passes the web login pick and SSL type in that order.
     */
    public UrlModeSettings(String urlMode, String settingsUrl, String dataUrl, String tradeUrl, String tradeKey, String traderId, String traderWebLoginUrl, String tradeSslVerifyType) {
        this.settingsUrl = settingsUrl;
        this.urlMode = urlMode;
        this.dataUrl = dataUrl;
        this.tradeUrl = tradeUrl;
        this.tradeKey = tradeKey;
        this.traderId = traderId;
        this.traderWebLoginUrl = traderWebLoginUrl;
        this.tradeSslVerifyType = tradeSslVerifyType;
    }

}
