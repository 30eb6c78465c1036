/*
 * Records which column mark a screen shows at each integer slot, named by screen, and converts it
 * to and from JSON, where slots become string keys. ScreenConfigs keeps one per screen and treats
 * the shared DEFAULT, or any instance with a blank name, as absent.
 */
package com.mirovel.android.core.configuration.model;

import java.util.Iterator;
import java.util.Map;

import app.client.shared.core.util.collection.DefaultHashMap;
import e.a.a.a.a0.json.JsonObjectConvertible;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenColumns implements JsonObjectConvertible {

    public static final ScreenColumns DEFAULT = ScreenColumns.createEmpty();

    private String screenName = "";
    private Map<Integer, String> selectedColumns = new DefaultHashMap<>("");

    private ScreenColumns() {

            }

    public static ScreenColumns create(String screenName) {
        ScreenColumns sc = new ScreenColumns();
        sc.screenName = screenName;
        return sc;
                }

    public static ScreenColumns createEmpty() {
        return new ScreenColumns();
            }

    public static ScreenColumns createFromJSON(JSONObject json) throws JSONException {
        ScreenColumns sc = new ScreenColumns();
        sc.fromJSON(json);
        return sc;
                }

    /**
     * True for null, the DEFAULT instance, or a null or empty screen name;
     * ScreenConfigs.getOrCreate relies on this to replace placeholders with a named instance.
     */
    public static boolean isNullOrEmpty(ScreenColumns sc) {
        return sc == null || sc == ScreenColumns.DEFAULT
        || sc.getScreenName() == null || sc.getScreenName().length() == 0;
            }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // "screenName" and "selectedColumns" are required, and each key of the latter must parse
        // as an integer or Integer.parseInt throws NumberFormatException; for example
        // {"0":"A","2":"B"} fills slots 0 and 2.
        screenName = json.getString("screenName");
        JSONObject sc = json.getJSONObject("selectedColumns");
        String k;
        Iterator iterator = sc.keys();
        while (iterator.hasNext()) {
            k = (String) iterator.next();
            selectedColumns.put(Integer.parseInt(k), sc.getString(k));
                    }
            }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("screenName", screenName);

        JSONObject scolumns = new JSONObject();

        for (Map.Entry<Integer, String> e: selectedColumns.entrySet()) {
            scolumns.put(String.valueOf(e.getKey()), e.getValue());
        }

        json.put("selectedColumns", scolumns);
        return json;
                }

    public void putColumn(int index, String columnMark) {
        selectedColumns.put(index, columnMark);
                }

    public String getScreenName() {
        return screenName;
                }

    /**
     * Counts filled slots, not the highest index plus one, so slots 0 and 2 give 2.
     */
    public int getColumnCount() {
        return selectedColumns.size();
                }

    /**
     * Returns the held map itself, so changes made through it alter this object.
     */
    public Map<Integer, String> getSelectedColumns() {
        return selectedColumns;
                }
}
