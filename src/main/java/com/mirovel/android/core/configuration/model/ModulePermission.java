/*
 * Records, for one PanelType, whether it is permitted and shown, a warning text, whether it came
 * from the cloud, named params, raw string data and a list of group filters. fromJSON overlays
 * JSON values onto the current state: flags accept "true" or "1" and absent keys keep their
 * values. toJSON writes the same keys back with real JSON booleans, but not the data map.
 * updateFromLabel swaps the warning for its translation.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.JsonModel;
import e.a.a.a.y.label.di.Labels;

public class ModulePermission extends JsonModel {

    /**
     * Static instances.
     */
    public static final ModulePermission EMPTY = new ModulePermission(PanelType.UNKNOWN, false, false, "", true, new HashMap<>(), new ArrayList<>());
    /**
     * Class members.
     */
    protected boolean isPermitted;
    protected boolean isShow;
    protected String warning;
    protected PanelType modulePermissionType;
    protected List<ModulePermissionFilter> modulePermissionFilterList;
    protected boolean fromCloud;
    protected Map<String, NameValue> params;
    protected Map<String, String> data;

    /**
     * The given map and list are stored as they are, not copied, so later changes to them show
     * through this instance.
     */
    public static ModulePermission create(PanelType modulePermissionType, boolean isPermitted, boolean isShow, String warning, boolean fromCloud, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        return new ModulePermission(modulePermissionType, isPermitted, isShow, warning, fromCloud, params, modulePermissionFilterList);
    }

    /**
     * Same defaults as EMPTY (not permitted, not shown, fromCloud true) but for the given type,
     * with its own fresh collections.
     */
    public static ModulePermission createEmpty(PanelType modulePermissionType) {
        return new ModulePermission(modulePermissionType, false, false, "", true, new HashMap<>(), new ArrayList<>());
    }

    /**
     * The type is set before fromJSON, so it stays unless the JSON carries a "type" key.
     */
    public static ModulePermission createFromJSON(PanelType modulePermissionType, JSONObject strJSON) throws JSONException {
        ModulePermission modulePermission = new ModulePermission();
        modulePermission.modulePermissionType = modulePermissionType;
        modulePermission.fromJSON(strJSON);
        return modulePermission;
    }

    /**
     * Starts with fresh, mutable collections so fromJSON can add data entries and filters.
     */
    protected ModulePermission() {
        this.isPermitted = false;
        this.isShow = false;
        this.warning = "";
        this.fromCloud = true;
        this.params = new HashMap<>();
        this.data = new HashMap<>();
        this.modulePermissionType = PanelType.UNKNOWN;
        this.modulePermissionFilterList = new ArrayList<>();
    }

    /**
     * data starts empty here and is filled by fromJSON.
     */
    protected ModulePermission(PanelType modulePermissionType, boolean isPermitted, boolean isShow, String warning, boolean fromCloud, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        this.modulePermissionType = modulePermissionType;
        this.isPermitted = isPermitted;
        this.isShow = isShow;
        this.warning = warning;
        this.fromCloud = fromCloud;
        this.params = params;
        this.data = new HashMap<>();
        this.modulePermissionFilterList = modulePermissionFilterList;
    }

    /**
     * The copy shares params with the source and copies data and the filter list.
     */
    protected ModulePermission(ModulePermission permission) {
        this.isPermitted = permission.isPermitted();
        this.isShow = permission.isShow();
        this.warning = permission.getWarning();
        this.fromCloud = permission.isFromCloud();
        this.params = permission.getParams();
        this.modulePermissionType = permission.getType();
        this.data = new HashMap<>(permission.data);
        this.modulePermissionFilterList = new ArrayList<>(permission.getModulePermissionFilterList());
    }

    /**
     * Same as the full constructor with fromCloud fixed to true.
     */
    protected ModulePermission(PanelType modulePermissionType, boolean isPermitted, boolean isShow, String warning, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        this(modulePermissionType, isPermitted, isShow, warning, true, params, modulePermissionFilterList);
    }

    @Override
    public void fromJSON(JSONObject strJSON) throws JSONException {
        // Each flag is read as text. optString turns a JSON true into "true" and the number 1 into
        // "1", and both count as true. Any other value, such as "yes" or 0, is false. An absent
        // key falls back to the current value.
        String permit = strJSON.optString("permitted", this.isPermitted ? "true" : "false");
        String show = strJSON.optString("show", this.isShow ? "true" : "false");
        String fromCloudString = strJSON.optString("fromCloud", this.fromCloud ? "true" : "false");
        this.isPermitted = permit.equals("true") || permit.equals("1");
        this.isShow = show.equals("true") || show.equals("1");
        this.warning = strJSON.optString("warning", this.warning);
        this.fromCloud = fromCloudString.equals("true") || fromCloudString.equals("1");
        // A "type" key is mapped through PanelType.fromName; without it the type is unchanged.
        this.modulePermissionType = strJSON.has("type") ? PanelType.fromName(strJSON.getString("type")) : this.modulePermissionType;


        // Every top-level key whose value is a JSON string is copied into data, including
        // "warning" or "type" when they are strings. Booleans, numbers, objects and arrays are
        // skipped. Existing entries stay, and a repeated key is overwritten.
        Iterator<String> keys = strJSON.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = strJSON.opt(key);
            if (value instanceof String)
                this.data.put(key, (String) value);
        }

        // params is rebuilt on every call, so keys from an earlier call disappear when the new
        // JSON has no "params" object.
        this.params = new HashMap();
        if (strJSON.has("params")) {
            JSONObject paramJSON = strJSON.getJSONObject("params");
            Iterator<String> paramKeys = paramJSON.keys();
            while (paramKeys.hasNext()) {
                String key = paramKeys.next();
                params.put(key, NameValue.create(key, paramJSON.getString(key)));
            }
        }

        // Groups are appended to the current filter list rather than replacing it.
        if (strJSON.has("groups")) {
            JSONArray groupsArray = strJSON.getJSONArray("groups");
            for (int i = 0; i < groupsArray.length(); i++) {
                modulePermissionFilterList.add(ModulePermissionFilter.createFromJSON(groupsArray.getJSONObject(i)));
            }
        }
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Flags come out as JSON booleans, which fromJSON reads back through optString as "true" or
     * "false". data is not written; after a round trip it is rebuilt only from string-valued keys
     * such as "warning" and "type".
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("permitted", this.isPermitted);
        object.put("show", this.isShow);
        object.put("warning", this.warning);
        object.put("fromCloud", this.fromCloud);
        object.put("type", this.modulePermissionType.name());

        JSONObject paramObj = new JSONObject();
        // Each param is written as its key mapped to its NameValue's value, the shape fromJSON
        // reads back.
        for (Map.Entry<String, NameValue> entry : params.entrySet()) {
            paramObj.put(entry.getKey(), entry.getValue().getValue());
        }

        object.put("params", paramObj);

        JSONArray groupsArr = new JSONArray();
        for (ModulePermissionFilter filter : modulePermissionFilterList) {
            groupsArr.put(filter.toJSON());
        }
        object.put("groups", groupsArr);
        return object;
    }

    protected void setModulePermissionType(PanelType modulePermissionType) {
        this.modulePermissionType = modulePermissionType;
    }

    public PanelType getType() {
        return this.modulePermissionType;
    }

    public List<ModulePermissionFilter> getModulePermissionFilterList() {
        return this.modulePermissionFilterList;
    }

    public boolean isFromCloud() {
        return fromCloud;
    }

    public boolean isPermitted() {
        return this.isPermitted;
    }

    public boolean isShow() {
        return this.isShow;
    }

    public String getWarning() {
        return this.warning;
    }

    public Map<String, NameValue> getParams() {
        return params;
    }

    /**
     * Returns null when the key was never a string-valued top-level JSON key.
     */
    public String getData(String key) {
        return this.data.get(key);
    }

    /**
     * Overwrites warning with whatever labels.translateDefault returns for the current warning.
     */
    public void updateFromLabel(Labels labels) {
        this.warning = labels.translateDefault(this.warning);
    }
}
