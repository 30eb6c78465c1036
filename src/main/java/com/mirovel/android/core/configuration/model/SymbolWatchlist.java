/*
 * Holds one owner's watchlist as an ordered list of SymbolGroup2 groups, stored as JSON with
 * "ownerId" and a "list" of group objects and as a versioned string through Stringifiable. Groups
 * are added by name, as built objects or from JSON, and are read back by position, by name or all
 * at once.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import app.storage.SerializerType;
import app.storage.Stringifiable;
import app.storage.VersionedData;
import app.client.shared.core.util.collection.IndexedItemList;
import e.a.a.a.a0.json.JsonObjectConvertible;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolWatchlist implements JsonObjectConvertible, Stringifiable {

    private String ownerId = "";
    /**
     * The list is built with SymbolGroup2.EMPTY as its placeholder item; a group's Indexed index
     * is its name, and getSymbolGroup passes a group name as the key.
     */
    private IndexedItemList<SymbolGroup2> symbolGroups = new IndexedItemList<>(SymbolGroup2.EMPTY);

    protected SymbolWatchlist() {

            }

    public static SymbolWatchlist createWithOwnerId(String ownerId) {
        SymbolWatchlist w = new SymbolWatchlist();
        w.ownerId = ownerId;
        return w;
            }

    /**
     * Starts the watchlist with one group holding the given symbols; a null list gives an empty
     * group.
     */
    public static SymbolWatchlist createWithSymbols(String ownerId, String groupName, SymbolList symbols) {
        SymbolWatchlist w = new SymbolWatchlist();
        w.ownerId = ownerId;
        w.symbolGroups.add(SymbolGroup2.createWithSymbols(groupName, symbols));
        return w;
            }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // "ownerId" and "list" are required; groups are appended to those already held, so parsing
        // twice repeats them.
        ownerId = json.getString("ownerId");
        JSONArray list = json.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            symbolGroups.add(SymbolGroup2.createFromJSON(list.getJSONObject(i)));
            }
    }

    @Override
    public void readFromStringify(VersionedData data) throws JSONException {
        fromJSON(new JSONObject(data.getContent()));
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ownerId", ownerId);
        JSONArray ja = new JSONArray();
        for (int i = 0; i < symbolGroups.count(); i++) {
            ja.put(symbolGroups.getAt(i).toJSON());
        }
        json.put("list", ja);
        return json;
            }

    @Override
    public VersionedData writeToStringify() throws JSONException {
        return VersionedData.create(SerializerType.JSON_OBJECT, 0, toJSON().toString());
            }

    public void addGroupNamed(String name) {
        symbolGroups.add(SymbolGroup2.createWithName(name));
    }

    public void addGroup(SymbolGroup2 group) {
        symbolGroups.add(group);
            }

    /**
     * Builds a new list of names in group order, so changing it does not touch the watchlist.
     */
    public List<String> getGroupNames() {
        List<String> groupNames = new ArrayList<>();
        for (int i = 0; i < symbolGroups.count(); i++) {
            groupNames.add(symbolGroups.getAt(i).getName());
                    }
        return groupNames;
            }

    public List<SymbolGroup2> getSymbolGroups() {
        return symbolGroups.getItems();
            }

    public SymbolGroup2 getSymbolGroup(String groupName) {
        return symbolGroups.getByKey(groupName);
            }

    /**
     * A position outside 0 to count minus one falls back to the first group, so with three groups,
     * 5 or -1 both return group 0.
     */
    public SymbolGroup2 getGroup(int position) {
        if (position >= 0 && position < getGroupCount()) {
            return symbolGroups.getAt(position);
        }
        return symbolGroups.getAt(0);
                }

    public SymbolGroup2 getFirstGroup() {
        return symbolGroups.getAt(0);
            }

    public int getGroupCount() {
        return symbolGroups.count();
            }

    public String getOwnerId() {
        return this.ownerId;
            }
}
