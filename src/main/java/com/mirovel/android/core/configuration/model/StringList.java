/*
 * Wraps a list of strings that is stored as a plain JSON array. wrap keeps the caller's list
 * object itself, so later changes show on both sides, while createFromJSON starts from a new empty
 * list.
 */
package com.mirovel.android.core.configuration.model;

import app.storage.JsonArrayModel;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public class StringList extends JsonArrayModel {

    protected StringList() {
        values = new ArrayList<>();
    }

    private List<String> values;

    public static StringList wrap(List<String> values) {
        return new StringList(values);
    }

    public static StringList createFromJSON(JSONArray data) throws JSONException {
        StringList strings = new StringList();
        strings.fromJSON(data);

        return strings;
    }

    @Override
    public JSONArray toJSON() {
        JSONArray jStrings = new JSONArray();

        for (int i = 0; i < values.size(); i++) jStrings.put(values.get(i));

        return jStrings;
    }

    @Override
    public void fromJSON(JSONArray data) throws JSONException {

        // Clearing first makes fromJSON replace the contents rather than append; a list given to
        // wrap is cleared too.
        values.clear();

        for (int i = 0; i < data.length(); i++) values.add(data.getString(i));
    }

    protected StringList(List<String> values) {

        this.values = values;
    }

    public List<String> getValues() {
        return values;
    }

    public List<String> getBoards() {
        return getValues();
    }
}
