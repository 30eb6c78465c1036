/*
 * Login method with its optional info text and its ordered list of LoginField entries, parsed from
 * and written back to JSON; each field is handed to LoginField in both directions.
 */
package com.mirovel.android.core.configuration.trademodel;

import e.a.a.a.a0.json.JsonObjectConvertible;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginType implements JsonObjectConvertible {

    private String loginType;
    private String infoText;
    private List<LoginField> fields;

    public static LoginType create(JSONObject jsonObject) throws JSONException {
        LoginType loginType2 = new LoginType();
        loginType2.fromJSON(jsonObject);
        return loginType2;
    }

    public List<LoginField> getFields() {
        return fields;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // loginType and fields are required keys, so a JSONException from getString or
        // getJSONArray aborts parsing; only InfoText falls back, to an empty string.
        loginType = jsonObject.getString("loginType");
        infoText = jsonObject.optString("InfoText", "");
        // A fresh list on every call means that parsing again replaces the fields instead of
        // appending to them.
        fields = new ArrayList<>();

        JSONArray jsonArrayItems = jsonObject.getJSONArray("fields");
        for (int i = 0; i < jsonArrayItems.length(); i++) {
            fields.add(LoginField.create(jsonArrayItems.getJSONObject(i)));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("loginType", loginType);
        jsonObject.put("InfoText", infoText);

        JSONArray jsonArray = new JSONArray();
        // Fields are written in list order, so the order that fromJSON read is kept.
        for (int i = 0; i < fields.size(); i++) {
            jsonArray.put(fields.get(i).toJSON());
        }

        jsonObject.put("fields", jsonArray);
        return jsonObject;
    }

    public String getLoginType() {
        return loginType;
    }
}
