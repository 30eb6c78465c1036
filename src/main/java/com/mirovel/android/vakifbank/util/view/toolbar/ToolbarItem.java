/*
 * Title and subtitle entry for the toolbar dropdown, with an id, that round-trips its id, title
 * and subtitle through JSON.
 */
package com.mirovel.android.vakifbank.util.view.toolbar;

import android.text.Spanned;

import app.storage.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolbarItem extends JsonModel {
    private int id = -1;
    private String title = "", subTitle = "";
    private Spanned spannedSubTitle = null;

    public Spanned getSpannedSubTitle() {
        return spannedSubTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    protected ToolbarItem() {
    }

    @Override
    public void fromJSON(JSONObject jSONObject) {
        // optInt gives 0 for a missing id, not the field's -1 default, and optString gives an
        // empty string for a missing key.
        this.id = jSONObject.optInt("id");
        this.title = jSONObject.optString("title");
        this.subTitle = jSONObject.optString("subTitle");
    }


    @Override
    public JSONObject toJSON() throws JSONException {
        // spannedSubTitle is not written, so an item restored from this JSON has it null.
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("id", this.id);
        jSONObject.put("title", this.title);
        jSONObject.put("subTitle", this.subTitle);
        return jSONObject;
    }
}
