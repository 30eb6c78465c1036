/*
 * Describes one field by display value, key and full name, with an optional decimal count that
 * turns it into a NUMBER field. It converts to and from JSON, serves as an Indexed item keyed by
 * its key, and equals another field only when value and key match.
 */
package com.mirovel.android.core.configuration.model;

import app.client.shared.core.util.collection.Indexed;
import e.a.a.a.a0.json.JsonObjectConvertible;
import org.json.JSONException;
import org.json.JSONObject;

public class FieldDefinition implements JsonObjectConvertible, Indexed {

    /**
     * Shared sentinel with empty value and key; isNullOrEmpty recognises it by identity as well as
     * by its empty key.
     */
    public static final FieldDefinition EMPTY = FieldDefinition.create("", "");

    private String value = "";
    private String key = "";
    private String fullName;
    private FieldType type = FieldType.TEXT;
    private int decimalCount = -1;

    protected FieldDefinition() {

            }

    public static FieldDefinition create(String value, String key) {
        return new FieldDefinition(value, key, "");
                }

    public static FieldDefinition createFromJSON(JSONObject json) throws JSONException {
        FieldDefinition fd = new FieldDefinition();
        fd.fromJSON(json);
        return fd;
                }

    /**
     * True for null, the EMPTY instance, or a null or zero-length key; the value is not checked,
     * so a field with a key but no value counts as present.
     */
    public static boolean isNullOrEmpty(FieldDefinition fd) {
        return fd == null || fd == EMPTY || fd.getKey() == null || fd.getKey().length() == 0;
            }

    private FieldDefinition(String value, String key, String fullName) {
        this.value = value;
        this.key = key;
        this.fullName = fullName;
            }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // The value comes from "value" when present, else from "name", else stays empty; toJSON
        // writes it under "name", so a round trip goes through the second branch.
        if (json.has("value")) {
            value = json.getString("value");
        } else if (json.has("name")) {
            value = json.getString("name");
                }
        fullName = json.optString("fullName");

        key = json.getString("key");
        // The presence of "dco" alone makes the field NUMBER; the "type" written by toJSON is not
        // read here, so the type is rebuilt from "dco" on each parse.
        if (json.has("dco")) {
            decimalCount = json.getInt("dco");
            type = FieldType.NUMBER;
                }
            }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("name", value);
        json.put("key", key);
        json.put("fullName", fullName);
        if (type == FieldType.NUMBER) {
            json.put("dco", decimalCount);
        }
        json.put("type", type);
        return json;
            }

    public String getValue() {
        return value;
                }

    public String getKey() {
        return key;
                }

    @Override
    public String getIndex() {
        return key;
                }

    /**
     * Equality ignores fullName, type and decimalCount, and hashCode combines the same two fields,
     * so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDefinition)) {
            return false;
            }

        FieldDefinition that = (FieldDefinition) o;

        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
            }
        return key != null ? key.equals(that.key) : that.key == null;

            }

    @Override
    public int hashCode() {
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
            }

    public enum FieldType {
        TEXT,
        NUMBER
    }
}
