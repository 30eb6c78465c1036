/*
 * Holds three boolean display switches read from a JSON object and writes them back under the same
 * keys, so toJSON output passed to createFromJSON gives an instance with the same switches.
 */
package com.mirovel.android.core.configuration.model;

import app.storage.JsonModel;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayOptions extends JsonModel {

    public static DisplayOptions createFromJSON(JSONObject jsonObject) {
        final DisplayOptions list = new DisplayOptions();
        list.fromJSON(jsonObject);
        return list;
    }

    private DisplayOptions() { }

    private boolean useTextView = false;

    private boolean prettyParagraphs = false;

    private boolean skipTableFix = false;

    /**
     * optBoolean yields false for a missing key, so an empty object turns every switch off.
     */
    @Override
    public void fromJSON(JSONObject json) {
        useTextView = json.optBoolean("useTextViewForFrks");
        prettyParagraphs = json.optBoolean("makePrettyParagraphs");
        skipTableFix = json.optBoolean("dontFixTableNews");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("useTextViewForFrks", useTextView);
        json.put("makePrettyParagraphs", prettyParagraphs);
        json.put("dontFixTableNews", skipTableFix);
        return json;
    }

}
