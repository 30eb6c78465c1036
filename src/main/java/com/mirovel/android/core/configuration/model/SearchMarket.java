/*
 * Holds a market id and display name, which are read from and written to JSON and carried through
 * parcels. Equality and hashing rest on the id alone.
 */
package com.mirovel.android.core.configuration.model;

import e.a.a.a.a0.json.JsonObjectConvertible;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * A market that symbol searches can be limited to; symbols name it by their search market id
 * ("lmi"). JSON keys "id" and "name". Markets with the same id are equal.
 */
@Parcel
public class SearchMarket implements JsonObjectConvertible {

    /**
     * Both fields start as "", so a market built by the no-arg constructor compares and hashes
     * without a null.
     */
    protected String id = "";
    protected String name = "";

    public SearchMarket() {
    }

    public static SearchMarket create(String id, String name) {
        SearchMarket market = new SearchMarket();
        market.id = id;
        market.name = name;
        return market;
    }

    public static SearchMarket createFromJSON(JSONObject json) throws JSONException {
        SearchMarket market = new SearchMarket();
        market.fromJSON(json);
        return market;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // getString throws JSONException when "id" is missing, while a missing "name" becomes "".
        id = json.getString("id");
        name = json.optString("name", "");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("id", id).put("name", name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // The name is ignored, so two markets with one id and different names are equal.
        return other instanceof SearchMarket && id.equals(((SearchMarket) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
