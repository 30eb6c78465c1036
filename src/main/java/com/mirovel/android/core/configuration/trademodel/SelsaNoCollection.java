/*
 * Holds a list of SelsaNo entries parsed from a JSON array and looked up by id. fromJSON builds a
 * new list on each call, and toJSON writes the entries back in order. mergeFrom walks this
 * collection's entries, looks up each id in a local collection and merges the local entry into it.
 */
package com.mirovel.android.core.configuration.trademodel;

import org.json.JSONArray;
import org.json.JSONException;

import app.client.shared.core.util.collection.IndexedItemList;
import app.storage.JsonArrayModel;

/**
 * Tradeclient'a gelen SelsaNoList dataset'inin karşılığı olan şablon sınıf.
 */
public class SelsaNoCollection extends JsonArrayModel {

    private IndexedItemList<SelsaNo> traderDefinitions;

    private SelsaNoCollection() {

    }

    public static SelsaNoCollection createFromJSON(JSONArray jsonArray) throws JSONException {
        SelsaNoCollection tc = new SelsaNoCollection();
        tc.fromJSON(jsonArray);
        return tc;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // A new list on each call, so entries from an earlier parse are dropped.
        traderDefinitions = new IndexedItemList<>(SelsaNo.EMPTY);
        for (int i = 0; i < jsonArray.length(); i++) {
            traderDefinitions.add(SelsaNo.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < traderDefinitions.count(); i++) {
            json.put(traderDefinitions.getAt(i).toJSON());
        }

        return json;
    }

    //update from local data
    public void mergeFrom(SelsaNoCollection localCollection){
        // Only entries in this collection are visited; entries found only in localCollection are
        // not added.
        for(int i = 0; i < traderDefinitions.count(); i++){
            SelsaNo def = traderDefinitions.getAt(i);
            SelsaNo localDef = localCollection.getDefinition(def.getId());
            def.mergeFrom(localDef);
        }
    }

    public SelsaNo getDefinition(String traderId) {
        // Lookup by the entry's index key, which SelsaNo sets to its id.
        return traderDefinitions.getByKey(traderId);
    }

    public IndexedItemList<SelsaNo> getDefinitions() {
        return traderDefinitions;
    }
}
