/*
 * Holds the parsed detail configurations in array order and lets callers pick the one that applies
 * to a group mark.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import app.storage.JsonArrayModel;
import org.json.JSONArray;
import org.json.JSONException;

public class DetailConfigList extends JsonArrayModel {

    private List<DetailConfig> detailConfigs = new ArrayList<>();

    private DetailConfigList() {

            }

    public static DetailConfigList createFromJSON(JSONArray json) throws JSONException {
        DetailConfigList dl = new DetailConfigList();
        dl.fromJSON(json);
        return dl;
                }

    @Override
    public void fromJSON(JSONArray json) throws JSONException {
        // Appends to what is already held; each array element must be an object with "group" and
        // "details", or the parse throws.
        for (int i = 0; i < json.length(); i++) {
            detailConfigs.add(DetailConfig.createFromJSON(json.getJSONObject(i)));
                        }
            }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < detailConfigs.size(); i++) {
            json.put(detailConfigs.get(i).toJSON());
                    }

        return json;
                }

    /**
     * Scans in order and returns the first config whose group list holds groupMark as an exact
     * string, or null; if two configs share a group, the earlier one wins.
     */
    public DetailConfig findConfigContaining(String groupMark) {
        for (int i = 0; i < detailConfigs.size(); i++) {
            DetailConfig dc = detailConfigs.get(i);
            if (dc.getGroups().contains(groupMark)) {
                return dc;
                        }
            }
        return null;
            }
}
