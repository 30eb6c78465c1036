/*
 * Contract for objects that read their state from, and write it to, a JSONArray.
 */
package e.a.a.a.a0.json;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsonArrayConvertible {
    public void fromJSON(JSONArray object) throws JSONException;
    public JSONArray toJSON()  throws JSONException;
}
