/*
 * Holds a notice read from a JSON configuration object. fromJSON fills the message, link, button
 * labels, intro URL, continue flag and a numeric csv value, and may reset the shared
 * CalendarDate.utcPlus3Zone from a "timezone" key. It also copies every top-level key into extras
 * as a string. parseMessage refills the same display fields from a message object without touching
 * csvValue, the time zone or extras. toJSON writes back only extras.
 */
package com.mirovel.android.core.configuration.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import app.client.shared.core.util.date.CalendarDate;
import app.storage.JsonModel;
import org.json.JSONException;
import org.json.JSONObject;

public class AppNotice extends JsonModel {

    private String message = "";
    private String link = "";
    private boolean continueEnabled = true;
    private String messageButtonLabel = "";
    private String linkButtonLabel = "";
    private String introUrl = "";
    private int csvValue = 0;

    /**
     * Every key seen by fromJSON, with its value converted by optString. It is never cleared, so a
     * second fromJSON call overwrites matching keys and keeps the rest.
     */
    private Map<String, String> extras = new HashMap<>();

    public static AppNotice createFromJSON(JSONObject jsonObject) throws JSONException {
        final AppNotice notice = new AppNotice();
        notice.fromJSON(jsonObject);
        return notice;
    }

    protected AppNotice() { }

    /**
     * Refreshes only the display fields, using the same keys and defaults as fromJSON, so a later
     * toJSON still reflects the object given to fromJSON rather than this one.
     */
    public void parseMessage(JSONObject message) {
        // A missing "iscontinue" counts as 1, so continue stays enabled; any other number, such as
        // 0 or 2, disables it.
        this.continueEnabled = message.optInt("iscontinue", 1) == 1;
        this.link = message.optString("link", "");
        this.message = message.optString("message", "");
        // Missing button labels fall back to fixed default texts rather than empty strings.
        this.messageButtonLabel = message.optString("messageBtnLbl", "Tamam");
        this.linkButtonLabel = message.optString("linkBtnLbl", "Git");
        this.introUrl = message.optString("introWebURL", "");
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public String getLink() {
        return link;
    }

    public String getMessageButtonLabel() {
        return messageButtonLabel;
    }

    public String getLinkButtonLabel() {
        return linkButtonLabel;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // optInt yields 0 when "csv" is missing or not numeric.
        csvValue = json.optInt("csv");
        message = json.optString("message", "");
        link = json.optString("link", "");
        continueEnabled = json.optInt("iscontinue", 1) == 1;
        messageButtonLabel = json.optString("messageBtnLbl", "Tamam");
        linkButtonLabel = json.optString("linkBtnLbl", "Git");
        introUrl = json.optString("introWebURL", "");
        // These values are read but not kept
        json.optInt("mosf", 1);
        json.optInt("mosnf", 1);
        json.optString("licenseDesc", "");
        "1".equals(json.optString("showTradeLoginMessage", "0"));

        // CalendarDate.utcPlus3Zone is static, so this changes the zone for every user of
        // CalendarDate in the process, not just for this notice.
        if (json.has("timezone")) {
            CalendarDate.utcPlus3Zone = TimeZone.getTimeZone(json.getString("timezone"));
        }
        if (json.has("timezone")) {
            CalendarDate.utcPlus3Zone = TimeZone.getTimeZone(json.getString("timezone"));
        }
        if (json.has("timezone")) {
            CalendarDate.utcPlus3Zone = TimeZone.getTimeZone(json.getString("timezone"));
        }

        // Copies all keys, including the ones parsed above, so toJSON can reproduce them; a number
        // such as "iscontinue": 1 is stored as the string "1".
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            extras.put(key, json.optString(key, ""));
        }
    }

    public boolean isContinueEnabled() {
        return continueEnabled;
    }

    /**
     * Only extras is written, so values set through parseMessage alone never reach the output.
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }

    /**
     * Leaves every field of this notice unchanged.
     */
    public void updateFromJSON(JSONObject csvJSON) {
        // These values are read but not kept
        csvJSON.optString("licenseDesc", "");
        "1".equals(csvJSON.optString("showTradeLoginMessage", "0"));
    }

    public int getCsvValue() {
        return csvValue;
    }

    @Override
    public String toString() {
        return "";
    }

}
