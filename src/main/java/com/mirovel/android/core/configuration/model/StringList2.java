/*
 * Wraps a list of strings read from a JSON array, answers membership checks and writes the strings
 * back in their original order.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import app.storage.JsonArrayModel;
import org.json.JSONArray;
import org.json.JSONException;

public class StringList2 extends JsonArrayModel {

    private List<String> strings = new ArrayList<>();

    public static StringList2 createFromArray(JSONArray jsonArray) throws JSONException {
        StringList2 list = new StringList2();
        list.fromJSON(jsonArray);
        return list;
    }

    private StringList2() { }

    /**
     * Exact match via List.contains; duplicates from the source array are kept.
     */
    public boolean contains(String string) {
        return strings.contains(string);
    }

    @Override
    public JSONArray toJSON() {
        JSONArray result = new JSONArray();
        for (int i = 0; i < strings.size(); i++) {
            result.put(strings.get(i));
        }
        return result;
    }

    /**
     * Appends without clearing.
     */
    @Override
    public void fromJSON(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            strings.add(json.getString(i));
        }
    }

}
