/*
 * Ordered list of SelsaNoBasic entries read from a JSON array, written back as one and storable as
 * VersionedData text; create always runs fromJSON, so callers get the ArrayList built there.
 */
package com.mirovel.android.core.configuration.trademodel;

import app.client.shared.core.util.collection.DefaultArrayList;
import e.a.a.a.a0.json.JsonArrayConvertible;
import app.storage.SerializerType;
import app.storage.Stringifiable;
import app.storage.VersionedData;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public class SelsaNoList implements JsonArrayConvertible, Stringifiable {

    private List<SelsaNoBasic> items;

    private SelsaNoList() {
        // Until fromJSON runs, the list is the default-valued kind backed by
        // SelsaNoBasic.EMPTY. fromJSON replaces it with a plain ArrayList.
        items = new DefaultArrayList<>(SelsaNoBasic.EMPTY);
    }

    public static SelsaNoList create(JSONArray jsonArray) throws JSONException {
        SelsaNoList selsaNoList = new SelsaNoList();
        selsaNoList.fromJSON(jsonArray);
        return selsaNoList;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Only the element at index 0 receives true as the second argument and every later
            // element receives false; an empty array gives an empty list.
            items.add(SelsaNoBasic.createFromJSON(jsonArray.getJSONObject(i), i == 0));
        }
    }

    @Override
    public void readFromStringify(VersionedData versionedData) throws JSONException {
        // Restores from stored text by parsing it as a JSON array; the stored version number is
        // not consulted.
        fromJSON(new JSONArray(versionedData.getContent()));
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            jsonArray.put(items.get(i).toJSON());
        }
        return jsonArray;
    }

    @Override
    public VersionedData writeToStringify() throws JSONException {
        return VersionedData.create(SerializerType.JSON_ARRAY, 0, toJSON().toString());
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to size minus one.
     */
    public SelsaNoBasic getItem(int index) {
        return items.get(index);
    }

    /**
     * Returns the live list, so changes made through it show up in later toJSON output.
     */
    public List<SelsaNoBasic> getItems() {
        return items;
    }
}
