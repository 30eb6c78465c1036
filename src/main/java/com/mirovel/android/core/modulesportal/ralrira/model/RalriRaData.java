/*
 * Parses a JSON record into a title, a subtitle, a type, a raw map of trimmed field strings and
 * three lists of display items. updateFromJSON walks every entry of the "fields" object and stores
 * each value in dataMap. For values that are not empty and not "-", it asks the DetailConfig
 * whether the key belongs in the detail, data or struct list, and each match gets the configured
 * text and position. Every list is then sorted by ascending priority. Lookups by position or key
 * go to dataList, while getValue and contains read the raw map.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import com.mirovel.android.core.configuration.model.DetailConfig;

import app.logging.LogFacade;

import app.client.shared.core.util.collection.IndexedItemList;
import app.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RalriRaData {
    private static final String TAG = "RalriRaData";

    /**
     * "-" is both the default and the fallback used when the JSON lacks "desc" or "subDesc".
     */
    protected String title = "-";

    protected String subTitle = "-";

    protected IndexedItemList<RalriRaDataItem> dataList = new IndexedItemList<>(RalriRaDataItem.EMPTY);
    /**
     * Keeps every field value as read, including empty strings and "-", while the lists keep only
     * values that carry content.
     */
    protected Map<String, String> dataMap = new HashMap<>();
    protected IndexedItemList<RalriRaDataItem> warrantDataList = new IndexedItemList<>(RalriRaDataItem.EMPTY);
    protected IndexedItemList<RalriRaDataItem> warrantStructDataList = new IndexedItemList<>(RalriRaDataItem.EMPTY);

    protected int type;

    /**
     * Being protected, instances come from createEmpty, createFromJSON or the parcel reader in
     * this package.
     */
    protected RalriRaData() {
    }

    /**
     * this() applies the field defaults first, then the JSON fills the fields; if "fields" is
     * absent, a JSONException is thrown.
     */
    protected RalriRaData(JSONObject jsonObject, DetailConfig detailGroupConfig) throws JSONException {
        this();
        updateFromJSON(jsonObject, detailGroupConfig);
    }

    public static RalriRaData createEmpty() {
        return new RalriRaData();
    }

    public static RalriRaData createFromJSON(JSONObject jsonObject, DetailConfig detailGroupConfig) throws JSONException {
        return new RalriRaData(jsonObject, detailGroupConfig);
    }

    public boolean contains(String key) {
        return dataMap.containsKey(key);
    }

    public RalriRaDataItem get(int pos) {
        return dataList.getAt(pos);
    }

    public RalriRaDataItem get(String key) {
        return dataList.getByKey(key);
    }

    public List<RalriRaDataItem> getDataAsList() {
        return dataList.getItems();
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * A value that StringUtils.isEmpty reports as empty comes back as "-", so callers get a
     * placeholder instead of an empty string.
     */
    public String getValue(String key) {
        String value = dataMap.get(key);
        return StringUtils.isEmpty(value) ? "-" : value;
    }

    public IndexedItemList<RalriRaDataItem> getWarrantDataList() {
        return warrantDataList;
    }

    public IndexedItemList<RalriRaDataItem> getWarrantStructDataList() {
        return warrantStructDataList;
    }

    /**
     * Checks for null before counting, whereas size calls count directly.
     */
    public boolean hasValue() {
        return dataList != null && dataList.count() > 0;
    }

    public int size() {
        return dataList.count();
    }

    @Override
    public String toString() {
        return "RalriRaData{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", dataList=" + dataList +
                '}';
    }

    /**
     * Clears the three lists but not dataMap, so a key present in an earlier call and absent now
     * keeps its old value in the map.
     */
    public void updateFromJSON(JSONObject jsonObject, DetailConfig detailGroupConfig) throws JSONException {
        this.title = jsonObject.optString("desc", "-");
        this.subTitle = jsonObject.optString("subDesc", "-");
        this.type = jsonObject.optInt("type", 0);
        this.dataList.clear();
        this.warrantDataList.clear();
        this.warrantStructDataList.clear();
        // If "fields" is absent, getJSONObject throws JSONException after the lists have already
        // been cleared, leaving them empty.
        JSONObject jsonObject2 = jsonObject.getJSONObject("fields");
        Iterator keys = jsonObject2.keys();
        while (keys.hasNext()) {
            String next = (String) keys.next();
            String string = jsonObject2.getString(next);
            if (string != null) {
                string = string.trim();
            }
            this.dataMap.put(next, string);
            // Only values that are not empty and not a lone "-" become items, and one key can land
            // in several lists when more than one config lookup matches it.
            if (StringUtils.isNotEmpty((CharSequence) string) && !"-".equals(string)) {
                DetailConfig.LookupResult detailConfigFor = detailGroupConfig.findDetail(next);
                if (detailConfigFor != null) {
                    this.dataList.add(RalriRaDataItem.create(next, detailConfigFor.getText(), string, detailConfigFor.getPosition()));
                }
                DetailConfig.LookupResult dataItemConfig = detailGroupConfig.findDataItem(next);
                if (dataItemConfig != null) {
                    this.warrantDataList.add(RalriRaDataItem.create(next, dataItemConfig.getText(), string, dataItemConfig.getPosition()));
                }
                DetailConfig.LookupResult structItemConfig = detailGroupConfig.findStructItem(next);
                if (structItemConfig != null) {
                    this.warrantStructDataList.add(RalriRaDataItem.create(next, structItemConfig.getText(), string, structItemConfig.getPosition()));
                }
            }
        }
        // Orders items by ascending priority, so priorities 3, 1 and 2 end up as 1, 2, 3, and
        // equal priorities compare as 0.
        this.dataList.sort((o1, o2) -> o1.getPriority() < o2.getPriority() ? -1 : (o1.getPriority() == o2.getPriority() ? 0 : 1));
        this.warrantDataList.sort((o1, o2) -> o1.getPriority() < o2.getPriority() ? -1 : (o1.getPriority() == o2.getPriority() ? 0 : 1));
        this.warrantStructDataList.sort((o1, o2) -> o1.getPriority() < o2.getPriority() ? -1 : (o1.getPriority() == o2.getPriority() ? 0 : 1));
        LogFacade.error(TAG, (Object) ("this: " + this.toString()));
    }
}
