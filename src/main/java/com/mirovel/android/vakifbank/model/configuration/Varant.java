/*
 * Describes a warrant issuer entry by id, market key, symbol list key and display name. Two
 * built-in entries are listed in ALL for lookup by id. Instances can also be built from JSON and
 * written back with toJSON. They can travel in a Parcel through either the class's own CREATOR or
 * Varant$$Parcelable, which use different field orders. Equality compares ids only.
 */
package com.mirovel.android.vakifbank.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import app.storage.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class Varant extends JsonModel implements Parcelable {

    public static Varant DEUTSCHE = create("DEUTSCHE", "deutschelist", "deutscheList", "Deutsche Bank");

    public static Varant IS = create("IS", "islist", "isList", "İş Varant");

    /**
     * getById searches only this array, so entries built from JSON are never found by it.
     */
    public static Varant[] ALL = new Varant[]{DEUTSCHE, IS};

    protected String id;

    protected String marketKey;

    protected String symbolListKey;

    protected String name;

    public static Varant create(String id, String marketKey, String symbolListKey, String name) {
        return new Varant(id, marketKey, symbolListKey, name);
    }

    /**
     * Empty strings act as the base for fields absent from the JSON.
     */
    public static Varant createFromJSON(JSONObject json) {
        Varant varant = new Varant("", "", "", "");
        varant.fromJSON(json);

        return varant;
    }

    public static Varant getById(String id) {
        for (Varant varant : ALL) {
            // Calling equals on the argument makes a null id throw NullPointerException; an
            // unknown id falls through to return null.
            if (id.equals(varant.getId())) {
                return varant;
            }
        }

        return null;
    }

    public Varant() {
        // Used by Varant$$Parcelable
    }

    protected Varant(String id, String marketKey, String symbolListKey, String name) {
        this.id = id;
        this.marketKey = marketKey;
        this.symbolListKey = symbolListKey;
        this.name = name;
    }

    /**
     * Reads fields in the order writeToParcel writes them: id, marketKey, symbolListKey, name.
     */
    protected Varant(Parcel in) {
        this.id = in.readString();
        this.marketKey = in.readString();
        this.symbolListKey = in.readString();
        this.name = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Varant) {
            // Two Varants are equal when their ids match, whatever their other fields hold; a null
            // id on the argument throws NullPointerException.
            return ((Varant) obj).getId().equals(this.getId());
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public void fromJSON(JSONObject json) {
        // Delegates to updateFromJSON, so parsing never throws, and absent keys leave fields as
        // they were.
        updateFromJSON(json);
    }

    public String getId() {
        return id;
    }

    public String getMarketKey() {
        return marketKey;
    }

    public String getName() {
        return name;
    }

    public String getSymbolListKey() {
        return symbolListKey;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("id", id)
                .put("marketKey", marketKey)
                .put("symbolListKey", symbolListKey)
                .put("name", name);
    }

    /**
     * Missing keys keep current values.
     */
    public void updateFromJSON(JSONObject json) {
        // optString converts non-string values, such as numbers, to their text form.
        id = json.optString("id", id);
        marketKey = json.optString("marketKey", marketKey);
        symbolListKey = json.optString("symbolListKey", symbolListKey);
        name = json.optString("name", name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order of the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.marketKey);
        dest.writeString(this.symbolListKey);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<Varant> CREATOR = new Parcelable.Creator<Varant>() {
        @Override
        public Varant createFromParcel(Parcel source) {
            return new Varant(source);
        }

        @Override
        public Varant[] newArray(int size) {
            return new Varant[size];
        }
    };
}
