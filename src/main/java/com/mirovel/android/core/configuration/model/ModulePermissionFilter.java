/*
 * Pairs a group id with a list of serial codes and converts them to and from JSON under the keys
 * "id" and "serialCode".
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.JsonModel;

public class ModulePermissionFilter extends JsonModel {

    /**
     * Class members.
     */
    protected String groupId;
    protected List<String> serialCodeList;

    public static ModulePermissionFilter create(String groupId, List<String> serialCodeList) {
        return new ModulePermissionFilter(groupId, serialCodeList);
    }

    public static ModulePermissionFilter createEmpty() {
        return new ModulePermissionFilter();
    }

    public static ModulePermissionFilter createFromJSON(JSONObject strJSON) throws JSONException {
        ModulePermissionFilter modulePermissionFilter = new ModulePermissionFilter();
        modulePermissionFilter.fromJSON(strJSON);
        return modulePermissionFilter;
    }

    protected ModulePermissionFilter() {
        this.groupId = "";
        this.serialCodeList = new ArrayList<>();
    }

    /**
     * The given list is stored as it is, not copied.
     */
    public ModulePermissionFilter(String groupId, List<String> serialCodeList) {
        this.groupId = groupId;
        this.serialCodeList = serialCodeList;
    }

    @Override
    public void fromJSON(JSONObject strJSON) throws JSONException {
        // "id" is required, since getString throws JSONException when it is missing. Serial codes
        // are optional and are appended to the current list.
        this.groupId = strJSON.getString("id");
        if (strJSON.has("serialCode")) {
            JSONArray arr = strJSON.getJSONArray("serialCode");
            for (int i = 0; i < arr.length(); i++) {
                this.serialCodeList.add(arr.getString(i));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // "serialCode" is always written, even as an empty array.
        JSONArray arr = new JSONArray();
        for (String serialCode : this.serialCodeList) {
            arr.put(serialCode);
        }
        return new JSONObject().put("id", this.groupId)
                .put("serialCode", arr);
    }

    public String getGroupId() {
        return this.groupId;
    }

    public List<String> getSerialCodeList() {
        return this.serialCodeList;
    }
}
