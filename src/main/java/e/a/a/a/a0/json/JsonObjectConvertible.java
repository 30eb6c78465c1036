/*
 * Contract for objects that read their state from, and write it to, a JSONObject.
 */
package e.a.a.a.a0.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonObjectConvertible {
    public void fromJSON(JSONObject object) throws JSONException;
    public JSONObject toJSON()  throws JSONException;
}
