/*
 * Holds one cached HTTP response body with its Last-Modified value, and converts the pair to and
 * from a JSON object with the keys lastModified and content.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.storage.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CachedContent extends JsonModel {

    private String lastModified;
    private String content;
    
    /**
     * Both fields start empty, and StringCacheStore passes this instance as the fallback for a key
     * that has no stored entry.
     */
    public CachedContent() {
        lastModified = "";
        content = "";
    }

    public String getContent() {
        return content;
    }

    public String getLastModified() {
        return lastModified;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) {
        // optString gives an empty string for an absent key, so a stored object that lacks one
        // field still loads.
        lastModified = jsonObject.optString("lastModified");
        content = jsonObject.optString("content");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lastModified", lastModified);
        jsonObject.put("content", content);
        return jsonObject;
    }

    public CachedContent(String lastModified, String content) {
        this.lastModified = lastModified;
        this.content = content;
    }

}
