/*
 * Describes an update prompt read from configuration: a minimum app version, dialog texts and a
 * link, and optional rules for showing it again. shouldShow decides whether to display it for the
 * running version, given the record of the last display. createRecord makes the record to keep
 * after showing. Times are compared in whole seconds since the epoch, so endDate and period must
 * be in seconds too.
 */
package com.mirovel.android.core.configuration.model;

import app.storage.JsonModel;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateNotice extends JsonModel {

    /**
     * -1 means no notice is loaded, and shouldShow then returns false; createEmpty leaves this
     * state.
     */
    private int minVersion = -1;
    private boolean shouldContinue = true;

    private String message = "";
    private String link = "";
    private String messageButtonText = "";
    private String linkButtonText = "";
    /**
     * Null when the key is absent, so needsReshow skips that check; the boxed types keep "absent"
     * apart from zero.
     */
    private Long endDate;
    private Integer period;
    private int id = -1;

    private UpdateNotice() {
    }

    public static UpdateNotice createEmpty() {
        return new UpdateNotice();
    }

    public static UpdateNotice createFromJSON(JSONObject jData) throws JSONException {

        UpdateNotice updateNotice = new UpdateNotice();
        updateNotice.fromJSON(jData);

        return updateNotice;
    }

    public boolean shouldShow(int version, ShowRecord shownRecord) {

        // Example: with min 120 and version 118, a notice with no prior record shows; with version
        // 120 or higher it never shows.
        return minVersion != -1 &&
                version < minVersion &&
                (shownRecord == null || needsReshow(shownRecord));
    }

    public String getLinkButtonText() {
        return linkButtonText;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageButtonText() {
        return messageButtonText;
    }

    public String getLink() {
        return link;
    }

    public boolean getShouldContinue() {
        return shouldContinue;
    }

    @Override
    public void fromJSON(JSONObject jData) throws JSONException {

        // "min" and "shouldContinue" are required and throw JSONException when missing, while the
        // other keys fall back to defaults.
        minVersion = jData.getInt("min");
        shouldContinue = jData.getBoolean("shouldContinue");
        message = jData.optString("message", "");
        link = jData.optString("link", "");
        messageButtonText = jData.optString("messageButtonText", "Tamam");
        linkButtonText = jData.optString("linkButtonText", "Güncelle");

        if (jData.has("endDate")) {
            endDate = jData.optLong("endDate");
        }
        if (jData.has("period")) {
            period = jData.optInt("period");
        }
        // optInt gives 0 when "id" is absent, not the field's initial -1.
        id = jData.optInt("id");
    }

    @Override
    public JSONObject toJSON() throws JSONException {

        JSONObject json = new JSONObject()
                .put("min", minVersion)
                .put("shouldContinue", shouldContinue)
                .put("message", message)
                .put("link", link)
                .put("messageButtonText", messageButtonText)
                .put("linkButtonText", linkButtonText)
                .put("id", id);

        if (period != null) {
            json.put("period", period);
        }
        if (endDate != null) {
            json.put("endDate", endDate);
        }

        return json;
    }

    private boolean needsReshow(ShowRecord showRecord) {
        long now = System.currentTimeMillis() / 1000;

        // A record from a different notice id always shows the new notice, ahead of the endDate
        // and period checks.
        if (showRecord.id != id) {
            return true;
        }
        if (endDate != null && now >= endDate) {
            return false;
        }
        // Example: with period 86400, a record 3600 seconds old gives false, and one 86401 seconds
        // old reaches true.
        if (period != null && now - showRecord.getTime() <= period) {

            // period' dan kısa süre olmuş gösterilmiş

            return false;
        }
        return true;
    }

    public ShowRecord createRecord() {

        long now = System.currentTimeMillis() / 1000;
        return new ShowRecord(id, now);
    }

    public static class ShowRecord extends JsonModel {
        private int id;
        private long time;

        public ShowRecord() {
        }

        public ShowRecord(int id, long time) {
            this.id = id;
            this.time = time;
        }

        public long getTime() {
            return time;
        }

        @Override
        public void fromJSON(JSONObject jData) {
            id = jData.optInt("id", 0);
            time = jData.optLong("time", 0);
        }

        @Override
        public JSONObject toJSON() throws JSONException {
            return new JSONObject().put("id", id).put("time", time);
        }
    }
}
