/*
 * Keeps an indexed list of NewsType entries built from a JSON array. Entries can later be
 * refreshed in place by id and are written back as an array in list order.
 */
package com.mirovel.android.core.configuration.model;

import java.util.List;

import app.client.shared.core.util.collection.IndexedItemList;
import app.storage.JsonArrayModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsTypeList extends JsonArrayModel {

    private IndexedItemList<NewsType> newsTypes = new IndexedItemList<>(NewsType.EMPTY);

    public static NewsTypeList createFromJSON(JSONArray array) throws JSONException {
        NewsTypeList list = new NewsTypeList();
        list.fromJSON(array);
        return list;
    }

    private NewsTypeList() { }

    /**
     * Appends to the current entries without clearing them; each element must be a JSON object or
     * getJSONObject throws.
     */
    @Override
    public void fromJSON(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject object = json.getJSONObject(i);
            newsTypes.add(NewsType.createFromJSON(object));
        }
    }

    /**
     * Only refreshes entries already present. Each element needs an "id" string, and an id with no
     * match is skipped rather than added, so the list never grows here.
     */
    public void updateFromJSON(JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject each = array.getJSONObject(i);
            String key = each.getString("id");
            NewsType item = newsTypes.getByKey(key);
            if (null != item) {
                item.fromJSON(each);
            }
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < newsTypes.count(); i++) {
            result.put(newsTypes.getAt(i).toJSON());
        }
        return result;
    }

    public List<NewsType> getNewsTypes() {
        return newsTypes.getItems();
    }

    @Override
    public String toString() {
        return "";
    }

}
