/*
 * Wraps a JSON array of strings as an ordered list. createFromJSON reads the array in, and toJSON
 * writes the strings back in the same order.
 */
package com.mirovel.android.vakifbank.model.configuration;

import java.util.ArrayList;
import java.util.List;

import app.storage.JsonArrayModel;

import org.json.JSONArray;
import org.json.JSONException;

public class StringList extends JsonArrayModel {

    private List<String> stringList;

    private StringList() {
        stringList = new ArrayList<>();
    }

    public static StringList createFromJSON(JSONArray json) throws JSONException {
        StringList instance = new StringList();
        instance.fromJSON(json);
        return instance;
    }

    @Override
    public void fromJSON(JSONArray json) throws JSONException {
        // Appends without clearing, so the list matches the array exactly only when it is filled
        // once, as createFromJSON does.
        for (int i = 0; i < json.length(); i++) {
            stringList.add(json.getString(i));
        }
    }

    @Override
    public JSONArray toJSON() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < stringList.size(); i++) {
            array.put(stringList.get(i));
        }

        return array;
    }
}
