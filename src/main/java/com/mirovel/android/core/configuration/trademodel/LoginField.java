/*
 * Login form field definition, built only through create, which parses a JSON object; toJSON
 * writes the same keys back, so a field survives a round trip through storage.
 */
package com.mirovel.android.core.configuration.trademodel;

import e.a.a.a.a0.json.JsonObjectConvertible;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginField implements JsonObjectConvertible {
    private String tag;
    private String label;
    private boolean needsAsterisk;
    private boolean isNumeric;
    private boolean save;

    private LoginField() {

    }

    /**
     * The private constructor makes this the only way in, so every instance has been through
     * fromJSON.
     */
    public static LoginField create(JSONObject jsonObject) throws JSONException {
        LoginField loginField = new LoginField();
        loginField.fromJSON(jsonObject);
        return loginField;
    }

    public String getTag() {
        return tag;
    }

    public boolean isNeedsAsterisk() {
        return needsAsterisk;
    }

    public boolean isSave() {
        return save;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // tag and label are required: getString throws JSONException when either key is missing,
        // so create fails for the whole field.
        this.tag = jsonObject.getString("tag");
        label = jsonObject.getString("label");
        // The flag is read and written under the key needAsteriks in both directions; a missing
        // key gives false.
        needsAsterisk = jsonObject.optBoolean("needAsteriks", false);

        isNumeric = jsonObject.optBoolean("isNumeric", false);
        save = jsonObject.optBoolean("save", false);
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tag", tag);
        jsonObject.put("label", label);
        jsonObject.put("needAsteriks", needsAsterisk);
        jsonObject.put("isNumeric", isNumeric);
        jsonObject.put("save", save);
        return jsonObject;
    }

    public String getLabel() {
        return label;
    }
}
