/*
 * Stores a trader id and a map of login fields, copied in by create or read from JSON.
 * toXmlParameters renders each non-empty field as an element named by its key, with an escaped
 * value; TradeUserInformation puts this at the start of its request XML. toJSON writes traderId
 * and the map under "tradeUserInfo", the shape fromJSON reads.
 */
package com.mirovel.android.core.configuration.trademodel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.JsonModel;
import app.util.StringUtils;

/**
 * Trade user parametreleri
 */

public class TradeUserLoginParameters extends JsonModel {

    private String traderId;
    /**
     * Initialized here so that every instance, including one whose fromJSON got null, has a
     * non-null map.
     */
    private Map<String, String> tradeUserInfo = new HashMap<>();

    protected TradeUserLoginParameters() {
    }

    public static TradeUserLoginParameters create(String traderId, Map<String, String> tradeUserInfo) {
        TradeUserLoginParameters tradeUserLoginParameters = new TradeUserLoginParameters();
        tradeUserLoginParameters.traderId = traderId;
        // putAll copies the entries, so later changes to the caller's map do not reach this
        // object; a null map throws NullPointerException.
        tradeUserLoginParameters.tradeUserInfo.putAll(tradeUserInfo);
        return tradeUserLoginParameters;
    }

    public static TradeUserLoginParameters createFromJSON(JSONObject jsonObject) throws JSONException {
        TradeUserLoginParameters tradeUserLoginParameters = new TradeUserLoginParameters();
        tradeUserLoginParameters.fromJSON(jsonObject);
        return tradeUserLoginParameters;
    }

    public String getTraderId() {
        return traderId;
    }

    public boolean isEmpty() {
        return this.tradeUserInfo.isEmpty();
    }

    public String toXmlParameters() {
        StringBuilder xmlBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : this.tradeUserInfo.entrySet()) {
            // Empty values are skipped, keys are written as they are, and only values are escaped;
            // the order follows HashMap iteration. For example, user "a&b" and pin "" give
            // <user>a&amp;b</user>.
            if (!StringUtils.isEmpty(entry.getValue())) {
                xmlBuilder.append("<");
                xmlBuilder.append(entry.getKey());
                xmlBuilder.append(">");
                xmlBuilder.append(escapeXml(entry.getValue()));
                xmlBuilder.append("</");
                xmlBuilder.append(entry.getKey());
                xmlBuilder.append(">");
            }
        }
        return xmlBuilder.toString();
    }

    /**
     * Escapes the five XML special characters. Example: a<b&c becomes a&lt;b&amp;c.
     */
    public static String escapeXml(String value) {
        // value must not be null; toXmlParameters passes only non-empty values.
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // A null object leaves traderId null and the map empty, which isEmpty reports as empty.
        if(jsonObject != null) {
            this.traderId = jsonObject.getString("traderId");
            JSONObject values = jsonObject.getJSONObject("tradeUserInfo");
            Iterator<String> keys= values.keys();
            while(keys.hasNext()) {
                String key = keys.next();
                // Entries are added to the existing map, so a second fromJSON call merges its keys
                // with the earlier ones.
                tradeUserInfo.put(key, values.getString(key));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("traderId", this.traderId);
        JSONObject values = new JSONObject();
        for(String key : tradeUserInfo.keySet()){
            values.put(key, this.tradeUserInfo.get(key));
        }
        jsonObject.put("tradeUserInfo", values);
        return jsonObject;
    }

    public String getParameter(String key) {
        // Returns null for a key that is not present.
        return this.tradeUserInfo.get(key);
    }

    @Override
    public String toString() {
        return "";
    }

    public void clear() {
        // Only the field map is emptied; traderId is kept.
        this.tradeUserInfo.clear();
    }
}
