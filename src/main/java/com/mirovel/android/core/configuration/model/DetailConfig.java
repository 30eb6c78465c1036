/*
 * Describes a detail layout: the group names it applies to, an ordered list of detail fields, and
 * two optional field lists held under "serialv". fromJSON fills all four lists and toJSON writes
 * them back in the same shape. The find methods each scan one list for a key and report the
 * field's value with its 1-based place. DetailConfigList picks a config by group through
 * getGroups, and callers then query that config.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import app.storage.JsonModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailConfig extends JsonModel {

    /**
     * Group names matched exactly, as read, by DetailConfigList.findConfigContaining.
     */
    private List<String> groups = new ArrayList<>();
    private List<FieldDefinition> details = new ArrayList<>();
    private List<FieldDefinition> dataList = new ArrayList<>();
    private List<FieldDefinition> structList = new ArrayList<>();

    protected DetailConfig() {

            }

    public static DetailConfig createFromJSON(JSONObject json) throws JSONException {
        DetailConfig dc = new DetailConfig();
        dc.fromJSON(json);
        return dc;
                }

    @Override
    public String toString() {
        return "";
    }

    /**
     * "group" and "details" are required and throw JSONException when absent, while "serialv" and
     * each of its "datalist" and "structlist" arrays are optional; entries are appended, so
     * calling this again on the same object adds to the lists already held.
     */
    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        JSONArray groupsJson = json.getJSONArray("group");
        JSONArray detailsJson = json.getJSONArray("details");
        for (int i = 0; i < groupsJson.length(); i++) {
            groups.add(groupsJson.getString(i));
            }

        for (int i = 0; i < detailsJson.length(); i++) {
            details.add(FieldDefinition.createFromJSON(detailsJson.getJSONObject(i)));
            }
        if (json.has("serialv")) {
            JSONObject serialjson = json.getJSONObject("serialv");
            if (serialjson.has("datalist")) {
                JSONArray dlist = serialjson.getJSONArray("datalist");
                for (int i = 0; i < dlist.length(); i++) {
                    dataList.add(FieldDefinition.createFromJSON(dlist.getJSONObject(i)));
                        }
                }
            if (serialjson.has("structlist")) {
                JSONArray slist = serialjson.getJSONArray("structlist");
                for (int k = 0; k < slist.length(); k++) {
                    structList.add(FieldDefinition.createFromJSON(slist.getJSONObject(k)));
                    }
                }
            }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();

        JSONArray gjson = new JSONArray();
        JSONArray jdjson = new JSONArray();

        for (int i = 0; i < groups.size(); i++) {
            gjson.put(groups.get(i));
            }

        for (int j = 0; j < details.size(); j++) {
            jdjson.put(details.get(j).toJSON());
            }

        json.put("group", gjson);
        json.put("details", jdjson);

        // The "serialv" object is written only when either list has entries, and then it carries
        // both arrays, so a config with only a datalist gains an empty "structlist", which
        // fromJSON reads back as an empty list.
        if (dataList.size() > 0 || structList.size() > 0) {
            JSONObject slist = new JSONObject();
            JSONArray darray = new JSONArray();
            JSONArray sarray = new JSONArray();

            for (int k = 0; k < dataList.size(); k++) {
                darray.put(dataList.get(k).toJSON());
                            }

            for (int l = 0; l < structList.size(); l++) {
                sarray.put(structList.get(l).toJSON());
                            }

            slist.put("datalist", darray);
            slist.put("structlist", sarray);
            json.put("serialv", slist);
                }
        return json;
            }

    public List<String> getGroups() {
        return groups;
    }

    /**
     * Returns the first details entry whose key equals groupKey, with its value and 1-based
     * position, so a match at index 0 gives position 1; returns null when nothing matches, so
     * callers must check.
     */
    public LookupResult findDetail(String groupKey) {
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getKey().equals(groupKey)) {
                return LookupResult.of(details.get(i).getValue(), i + 1);
                        }
            }
        return null;
            }

    /**
     * Same search over the "datalist" entries; positions count within that list alone, not across
     * the details.
     */
    public LookupResult findDataItem(String groupKey) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getKey().equals(groupKey)) {
                return LookupResult.of(dataList.get(i).getValue(), i + 1);
            }
        }
        return null;
    }

    public LookupResult findStructItem(String groupKey) {
        for (int i = 0; i < structList.size(); i++) {
            if (structList.get(i).getKey().equals(groupKey)) {
                return LookupResult.of(structList.get(i).getValue(), i + 1);
            }
        }
        return null;
    }

    /**
     * Pair of a field's value text and its 1-based position in the list that was searched, built
     * only through of.
     */
    public static class LookupResult {

        private String text;
        private int position;

        private LookupResult(String text, int position) {
            this.text = text;
            this.position = position;
                    }

        public static LookupResult of(String text, int position) {
            return new LookupResult(text, position);
                    }


        public int getPosition() {
            return position;
                    }

        public String getText() {
            return text;
                    }
    }
}
