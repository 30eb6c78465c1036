/*
 * Converts lists of wrapper values or JSON-convertible objects into a JSONArray, and deep-merges
 * one JSONObject into another in place.
 */
package e.a.a.a.a0.json;

import e.a.a.a.a0.type.ClassDefaults;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static JSONArray toJSONArray(List<?> list) throws org.json.JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            // The checks run in this order, so an object that implements both interfaces is
            // written as an array. A null element throws NullPointerException at getClass, and any
            // other type throws IllegalArgumentException.
            if (ClassDefaults.isBoxedType(o.getClass())) {
                array.put(o);
            } else if (o instanceof JsonArrayConvertible) {
                array.put(((JsonArrayConvertible) o).toJSON());
            } else if (o instanceof JsonObjectConvertible) {
                array.put(((JsonObjectConvertible) o).toJSON());
            } else {
                throw new IllegalArgumentException("Object must be primitive or JasonableObject or JasonableArray");
            }
        }
        return array;
    }

    /**
     * Merge source into target
     */
    public static JSONObject merge(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object sV = source.get(key);
            if (sV != null) {
                // The merge recurses only when both sides hold a JSONObject; otherwise the source
                // value replaces the target's. For example, target {"a":{"x":1}} merged with
                // {"a":{"y":2}} becomes {"a":{"x":1,"y":2}}.
                if (target.has(key) && target.get(key) instanceof JSONObject && sV instanceof JSONObject) {
                    merge(target.getJSONObject(key), source.getJSONObject(key));
                } else {
                target.put(key, sV);
                }
            }
        }
        return target;
    }
}
