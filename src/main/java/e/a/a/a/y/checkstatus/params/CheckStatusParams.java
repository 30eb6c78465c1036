/*
 * Holds string key-value pairs and converts them to and from a flat JSON object.
 */
package e.a.a.a.y.checkstatus.params;

import app.storage.JsonModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckStatusParams extends JsonModel {

    /**
     * Keys are unique, so a repeated put or JSON key replaces the earlier value.
     */
    private Map<String, String> values;

    private CheckStatusParams() {
        this.values = new HashMap<>();
    }

    public static CheckStatusParams createEmpty() {
        return new CheckStatusParams();
    }

    public void put(String key, String value) {
        this.values.put(key, value);
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // Entries are merged into the existing map rather than replacing it, so keys absent from
        // json keep their old values.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            this.values.put(key, json.getString(key));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {

        JSONObject json = new JSONObject();

        for (Map.Entry<String, String> entry : this.values.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }

        return json;
    }
}
