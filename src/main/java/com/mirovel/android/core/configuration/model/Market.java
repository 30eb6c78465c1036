/*
 * Holds one market's ids, names, descriptions and display flags plus a list of child markets, and
 * converts it to and from JSON. Factories and constructors build instances with defaults.
 * createFromJSON starts from the empty defaults and lets fromJSON override only the keys that are
 * present. toJSON writes the same keys back, so key names must stay in step between the two.
 * Sub-markets are handled recursively both ways, each child being a full Market.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.shared.core.util.collection.Indexed;
import e.a.a.a.a0.json.JsonObjectConvertible;

public class Market implements JsonObjectConvertible, Indexed {

    /**
     * Shared placeholder that isEmpty recognizes by reference.
     */
    public static Market EMPTY = createEmpty();
    protected String id;
    protected String textId;
    protected String name;
    protected String shortDesc;
    protected String longDesc;
    protected boolean showDesc;
    protected boolean overrideSymbols;
    protected boolean showInList;

    public List<Market> getSubMarketList() {
        return subMarketList;
    }

    protected List<Market> subMarketList;

    /**
     * This overload also uses id as textId; create("7", ...) gives both id and textId the value
     * "7".
     */
    public static Market create(String id, String name, String shortDesc, String longDesc, boolean overrideSymbols, boolean showDesc, List<Market> marketList) {
        return new Market(id, id, name, shortDesc, longDesc, overrideSymbols, showDesc, marketList);
    }

    public static Market create(String id, String textId, String name, String shortDesc, String longDesc, boolean overrideSymbols, boolean showDesc, List<Market> marketList) {
        return new Market(id, textId, name, shortDesc, longDesc, overrideSymbols, showDesc, marketList);
    }

    public static Market createEmpty() {
        return new Market();
    }

    public static Market createEmptyWithId(String marketId) {
        return new Market(marketId);
    }

    public static Market createFromJSON(JSONObject object) throws JSONException {
        Market market = new Market();
        market.fromJSON(object);
        return market;
    }

    /**
     * True for null, for EMPTY, or for an empty id or name. For example, createEmptyWithId("7")
     * still counts as empty because its name is "".
     */
    public static boolean isEmpty(Market market) {
        return market == null || market == EMPTY || market.getId().length() == 0 || market.getName().length() == 0;
    }

    /**
     * Every string starts as "", showDesc and overrideSymbols start false and showInList starts
     * true. The list is a fresh ArrayList that fromJSON can clear and fill.
     */
    protected Market() {
        this.id = "";
        this.textId = "";
        this.name = "";
        this.shortDesc = "";
        this.longDesc = "";
        this.showDesc = false;
        this.overrideSymbols = false;
        this.showInList = true;
        this.subMarketList = new ArrayList<>();
    }

    /**
     * textId mirrors id; the other fields match the no-argument defaults.
     */
    protected Market(String id) {
        this.id = id;
        this.name = "";
        this.textId = id;
        this.shortDesc = "";
        this.longDesc = "";
        this.showDesc = false;
        this.overrideSymbols = false;
        this.showInList = true;
        this.subMarketList = new ArrayList<>();
    }

    /**
     * showInList is set to true here, as in the other constructors.
     */
    protected Market(String id, String textId, String name, String shortDesc, String longDesc, boolean overrideSymbols, boolean showDesc, List<Market> marketList) {
        this.id = id;
        this.textId = textId;
        this.name = name;
        this.shortDesc = shortDesc;
        this.showDesc = showDesc;
        this.longDesc = longDesc;
        this.overrideSymbols = overrideSymbols;
        this.showInList = true;
        this.subMarketList = marketList;
    }

    @Override
    public void fromJSON(JSONObject object) throws JSONException {
        // JSON key "num" holds id while key "id" holds textId. Each opt call falls back to the
        // current value, so a missing key leaves its field unchanged.
        this.id = object.optString("num", this.id);
        this.textId = object.optString("id", this.textId);
        this.name = object.optString("name", this.name);
        this.shortDesc = object.optString("desc", this.shortDesc);
        this.longDesc = object.optString("licenseDesc", this.longDesc);
        // showDesc arrives as an int where only 1 means true, so 2 or 0 both give false. toJSON
        // writes it as the string "1" or "0", which optInt reads back as a number.
        this.showDesc = object.optInt("showDesc", this.showDesc ? 1 : 0) == 1;
        this.overrideSymbols = object.optBoolean("overrideSymbols", this.overrideSymbols);
        // Only touched when the key is present; getBoolean throws JSONException if the value
        // cannot be read as a boolean.
        if (object.has("showInList"))
            this.showInList = object.getBoolean("showInList");

        // A present "submarkets" array replaces the children entirely. Each element is parsed
        // recursively through createFromJSON, starting from empty defaults.
        if (object.has("submarkets")) {
            this.subMarketList.clear();
            JSONArray subMarketArr = object.getJSONArray("submarkets");
            for (int i = 0; i < subMarketArr.length(); i++) {
                this.subMarketList.add(createFromJSON(subMarketArr.getJSONObject(i)));
            }
        }
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("num", this.id);
        object.put("id", this.textId);
        object.put("name", this.name);
        object.put("desc", this.shortDesc);
        object.put("overrideSymbols", this.overrideSymbols);
        object.put("licenseDesc", this.longDesc);
        object.put("showDesc", this.showDesc ? "1" : "0");
        object.put("showInList", this.showInList);
        // The "submarkets" key is omitted when there are no children. A later fromJSON of that
        // output then leaves the target's existing children in place.
        if (this.subMarketList.size() > 0) {
            JSONArray subMarketArr = new JSONArray();
            for (Market sub : this.subMarketList) {
                subMarketArr.put(sub.toJSON());
            }
            object.put("submarkets", subMarketArr);
        }
        return object;
    }

    public String getId() {
        return this.id;
    }

    /**
     * The Indexed key is the numeric-style id, not textId.
     */
    @Override
    public String getIndex() {
        return this.id;
    }

    public String getLongDesc() {
        return this.longDesc;
    }

    public String getName() {
        return this.name;
    }

    public String getShortDesc() {
        return this.shortDesc;
    }

    public String getTextId() {
        return this.textId;
    }

    /**
     * True when at least one sub-market is present.
     */
    public boolean hasChild() {
        return this.subMarketList.size() > 0;
    }

    public boolean isOverrideSymbols() {
        return this.overrideSymbols;
    }

    public boolean isShowDesc() {
        return this.showDesc;
    }

    public boolean isShowInList() {
        return this.showInList;
    }

}
