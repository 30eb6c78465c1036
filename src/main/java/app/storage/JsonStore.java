/*
 * Keeps typed scalar values by key and converts them to and from a JSON object whose "list" array
 * holds one {type, key, value} object per entry. Writing wraps that JSON text in VersionedData
 * tagged JSON_OBJECT with version 0; reading parses the stored text and turns each array element
 * into an entry via JsonEntry.fromJson. Each entry records its value's boxed class by simple name,
 * which decides how the value is written and which typed getter reads it back. Only String,
 * Boolean, Character and the six boxed numeric types round-trip.
 */
package app.storage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore implements Stringifiable {
    /**
     * A second put, or a loaded entry with a key already present, replaces the earlier entry.
     */
    private Map<String, JsonEntry> items = new HashMap();

    public static JsonStore create() {
        return new JsonStore();
    }

    public void remove(String key) {
        this.items.remove(key);
    }

    @Override
    public void readFromStringify(VersionedData store) throws JSONException {
        loadEntries(new JSONObject(store.getContent()));
    }

    @Override
    public VersionedData writeToStringify() throws JSONException {
        JSONObject jsonhead = new JSONObject();
        JSONArray array = new JSONArray();
        // HashMap iteration order is unspecified, so the order of the "list" array can differ
        // between writes.
        for (Map.Entry<String, JsonEntry> entry : this.items.entrySet()) {
            array.put(entry.getValue().toJson());
        }
        jsonhead.put("list", array);
        return VersionedData.create(SerializerType.JSON_OBJECT, 0, jsonhead.toString());
    }

    /**
     * Entries are merged into the existing map rather than replacing it, so keys absent from the
     * JSON survive a load; a missing or non-array "list" makes getJSONArray throw JSONException.
     */
    public void loadEntries(JSONObject jsonObject) throws JSONException {
        JSONArray array = jsonObject.getJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            JsonEntry item = JsonEntry.fromJson(array.getJSONObject(i));
            this.items.put(item.key, item);
        }
    }

    public Object get(String key) {
        // Returns null both for a missing key and for an entry stored with a null value.
        return this.items.get(key) != null ? this.items.get(key).value : null;
    }

    /**
     * c becomes the entry's type and toJson casts the value by it, so Integer.class paired with a
     * String value fails there with ClassCastException.
     */
    public void put(Class c, String key, Object value) {
        this.items.put(key, JsonEntry.create(key, c, value));
    }

    /**
     * One key, type and value triple; through its own Stringifiable methods it uses the same JSON
     * shape as one element of the store's list.
     */
    public static class JsonEntry implements Stringifiable {
        private String key = "";
        private Class valueType = null;
        private Object value = null;

        /**
         * Only fromJson uses this empty form, which readJson then fills.
         */
        protected JsonEntry() {
        }

        @Override
        public void readFromStringify(VersionedData store) throws JSONException {
            readJson(new JSONObject(store.getContent()));
        }

        @Override
        public VersionedData writeToStringify() throws JSONException {
            JSONObject jsonhead = toJson();
            return VersionedData.create(SerializerType.JSON_OBJECT, 0, jsonhead.toString());
        }

        public static JsonEntry create(String key, Class valueType, Object value) {
            return new JsonEntry(key, valueType, value);
        }

        public static JsonEntry fromJson(JSONObject jsonObject) throws JSONException {
            JsonEntry entry = new JsonEntry();
            entry.readJson(jsonObject);
            return entry;
        }

        // The "type" field holds the simple name of the boxed value class.
        public void readJson(JSONObject jsonObject) throws JSONException {
            this.key = jsonObject.getString("key");
            // An unrecognised type name sets only the key and leaves valueType and value null.
            String type = jsonObject.getString("type");
            if (type.equals(String.class.getSimpleName())) {
                this.valueType = String.class;
                // A missing "value" gives "", while the numeric and boolean opt getters below fall
                // back to 0, NaN or false.
                this.value = jsonObject.optString("value", "");
            } else if (type.equals(Boolean.class.getSimpleName())) {
                this.valueType = Boolean.class;
                this.value = Boolean.valueOf(jsonObject.optBoolean("value"));
            } else if (type.equals(Integer.class.getSimpleName())) {
                this.valueType = Integer.class;
                this.value = Integer.valueOf(jsonObject.optInt("value"));
            } else if (type.equals(Double.class.getSimpleName())) {
                this.valueType = Double.class;
                this.value = Double.valueOf(jsonObject.optDouble("value"));
            } else if (type.equals(Long.class.getSimpleName())) {
                this.valueType = Long.class;
                this.value = Long.valueOf(jsonObject.optLong("value"));
            } else if (type.equals(Float.class.getSimpleName())) {
                this.valueType = Float.class;
                // Float is read through optDouble and narrowed, so 1.5 comes back as 1.5f.
                this.value = new Double(jsonObject.optDouble("value")).floatValue();
            } else if (type.equals(Byte.class.getSimpleName())) {
                this.valueType = Byte.class;
                // Byte and Short are read as int and truncated, so a stored 300 read as a Byte
                // comes back as 44.
                this.value = new Integer(jsonObject.optInt("value")).byteValue();
            } else if (type.equals(Short.class.getSimpleName())) {
                this.valueType = Short.class;
                this.value = new Integer(jsonObject.optInt("value")).shortValue();
            } else if (type.equals(Character.class.getSimpleName())) {
                this.valueType = Character.class;
                // Only the first character is kept and a missing value gives '-'; an empty string
                // makes charAt throw StringIndexOutOfBoundsException.
                this.value = jsonObject.optString("value", "-").charAt(0);
            }
        }

        private JsonEntry(String key, Class valueType, Object value) {
            this.key = key;
            this.valueType = valueType;
            this.value = value;
        }

        public JSONObject toJson() throws JSONException {
            JSONObject jsonEntry = new JSONObject();
            // getSimpleName drops the package, producing exactly the names readJson compares
            // against.
            jsonEntry.put("type", this.valueType.getSimpleName());
            jsonEntry.put("key", this.key);
            // All six numeric types go through the Number overload, keeping their numeric form in
            // the JSON.
            if (this.valueType == Integer.class || this.valueType == Float.class || this.valueType == Long.class || this.valueType == Double.class || this.valueType == Short.class || this.valueType == Byte.class) {
                jsonEntry.put("value", (Number) this.value);
            } else if (this.valueType == String.class) {
                jsonEntry.put("value", (String) this.value);
            } else if (this.valueType == Character.class) {
                // A Character is written as a one-character string, matching the optString read
                // above.
                jsonEntry.put("value", this.value.toString());
            } else if (this.valueType == Boolean.class) {
                jsonEntry.put("value", (Boolean) this.value);
            }
            return jsonEntry;
        }
    }
}
