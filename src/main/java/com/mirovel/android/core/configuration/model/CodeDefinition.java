/*
 * Holds one code entry with its definition text and an icon, and maps it to and from a JSON object
 * using the short keys "cod", "def" and "icon". Instances come from createFromJSON, since every
 * constructor is private.
 */
package com.mirovel.android.core.configuration.model;

import app.storage.JsonModel;
import org.json.JSONException;
import org.json.JSONObject;

public class CodeDefinition extends JsonModel {

    static {
        new CodeDefinition("", "", "", "");
    }

    private String code = "";
    private String definition = "";
    private String icon = "";

    private CodeDefinition() {
            }

    public static CodeDefinition createFromJSON(JSONObject json) throws JSONException {
        CodeDefinition cd = new CodeDefinition();
        cd.fromJSON(json);
        return cd;
                }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // "cod" and "def" must be present or getString throws JSONException; a missing "icon"
        // becomes an empty string through optString.
        code = json.getString("cod");
        definition = json.getString("def");
        icon = json.optString("icon");
                }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("cod", code)
                .put("def", definition)
                .put("icon", icon);
               }

    private CodeDefinition(String code, String definition, String name, String currency, String icon) {
        this.code = code;
        this.definition = definition;
        this.icon = icon;
            }

    private CodeDefinition(String code, String definition, String name, String currency) {
        this(code, definition, name, currency, "");
    }
}
