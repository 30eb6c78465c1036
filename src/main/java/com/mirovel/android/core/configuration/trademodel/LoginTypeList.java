/*
 * List of LoginType entries that is itself the ArrayList, filled from a JSON array and written
 * back element by element in the same order.
 */
package com.mirovel.android.core.configuration.trademodel;

import e.a.a.a.a0.json.JsonArrayConvertible;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;

public class LoginTypeList extends ArrayList<LoginType> implements JsonArrayConvertible {

    public static LoginTypeList create(JSONArray jsonArray) throws JSONException {
        LoginTypeList loginTypes = new LoginTypeList();
        loginTypes.fromJSON(jsonArray);
        return loginTypes;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            add(LoginType.create(jsonArray.getJSONObject(i)));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < this.size(); i++) {
            jsonArray.put(this.get(i).toJSON());
        }
        return jsonArray;
    }
}
