/*
 * Models one configured news type: an id, a description, a list of source strings, a category and
 * named post parameters, with JSON conversion in both directions. Instances come from the static
 * factories or createFromJSON, where fromJSON fills fields over their defaults. toJSON writes the
 * same keys back, always writing sources as an array and the parameters as a postParams object.
 * EMPTY is a shared blank instance, and isEmpty treats EMPTY, null and any instance with a null or
 * blank id as empty.
 */
package com.mirovel.android.core.configuration.model;

import app.client.shared.core.util.collection.Indexed;
import app.client.shared.core.util.collection.IndexedItemList;
import platform.base.core.common.utils.compare.KeyExtractor;
import e.a.a.a.a0.json.JsonObjectConvertible;

import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsType implements JsonObjectConvertible, Indexed {
    /**
     * Its fields keep the blank defaults below, so isEmpty reports it empty both by reference and
     * by its blank id.
     */
    public static final NewsType EMPTY = createEmpty();
    // Indexes news types by their id.
    public static KeyExtractor<NewsType> ID_INDEX_PROVIDER = NewsType::getId;

    protected String id = "";
    protected String desc = "";
    protected List<String> sources = new ArrayList<>();
    protected String category = "";
    protected IndexedItemList<NameValue> postParameters = new IndexedItemList<>(NameValue.EMPTY);

    protected NewsType() {
    }

    /**
     * Sources start as a new empty list and category as blank, so getSource throws on this
     * instance until a source is added.
     */
    public static NewsType create(String id, String desc, IndexedItemList<NameValue> postParameters) {
        NewsType newsType = new NewsType();
        newsType.id = id;
        newsType.desc = desc;
        newsType.sources = new ArrayList<>();
        newsType.category = "";
        newsType.postParameters = postParameters;
        return newsType;
    }

    /**
     * The list and parameters are stored by reference, so later changes the caller makes show
     * through getSources and the post parameter getters.
     */
    public static NewsType create(String id, String desc, List<String> sources, String category, IndexedItemList<NameValue> postParameters) {
        NewsType newsType = new NewsType();
        newsType.id = id;
        newsType.desc = desc;
        newsType.sources = sources;
        newsType.category = category;
        newsType.postParameters = postParameters;
        return newsType;
    }

    public static NewsType createEmpty() {
        return new NewsType();
    }

    public static NewsType createFromJSON(JSONObject root) throws JSONException {

        NewsType newsType = new NewsType();
        newsType.fromJSON(root);
        return newsType;
    }

    public static boolean isEmpty(NewsType type) {

        // Example: an instance built by create with id "" counts as empty even though it is not
        // EMPTY.
        return type == null || type == EMPTY || type.getId() == null || type.getId().length() == 0;
    }

    @Override
    public void fromJSON(JSONObject root) throws JSONException {
        // Missing keys keep the current value, so calling this on an existing instance changes
        // only the fields present in root.
        id = root.optString("id", id);

        desc = root.optString("desc", desc);

        // A "sources" array is used in preference to a single "source" string. Both add only
        // values not already present, so sources build up across calls; for example, an existing
        // [a] merged with the array [a, b] gives [a, b].
        if (root.has("sources")) {
            for (int i = 0; i < root.optJSONArray("sources").length(); i++) {
                String source = root.optJSONArray("sources").getString(i);
                if (!sources.contains(source)) {
                    sources.add(source);
                }
            }
        } else if (root.has("source")) {
            String source = root.getString("source");
            if (!sources.contains(source)) {
                sources.add(source);
            }
        }

        category = root.optString("category", category);
        // Unlike sources, post parameters are cleared first, so they match the latest postParams
        // object, or stay empty when it is absent.
        postParameters.clear();
        if (root.has("postParams")) {

            JSONObject params = root.getJSONObject("postParams");

            for (Iterator<String> iter = params.keys(); iter.hasNext(); ) {
                String key = iter.next();
                // optString turns values that are not strings into their string form; the order
                // follows the key iteration of the JSON object.
                postParameters.add(NameValue.create(key, params.optString(key, "")));

            }
        }
    }

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getIndex() {
        return id;
    }

    public NameValue getPostParameter(int index) {
        return postParameters.getAt(index);
    }

    public NameValue getPostParameter(String key) {
        return postParameters.getByKey(key);
    }

    public int getPostParametersSize() {
        return postParameters.count();
    }

    /**
     * Returns the first source and throws IndexOutOfBoundsException when the list is empty.
     */
    public String getSource() {
        return sources.get(0);
    }

    public String getSource(int index) {
        return sources.get(index);
    }

    public List<String> getSources() {
        return sources;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject root = new JSONObject();

        root.put("id", id);

        root.put("desc", desc);

        JSONArray sourcesArray = new JSONArray();
        for (String val : sources) {
            sourcesArray.put(val);
        }
        root.put("sources", sourcesArray);

        root.put("category", category);

        JSONObject postParamsJSON = new JSONObject();
        // If two parameters share a name, only the last value is kept, because JSONObject.put
        // replaces an existing key.
        for (int i = 0; i < postParameters.count(); i++) {
            postParamsJSON.put(postParameters.getAt(i).getName(), postParameters.getAt(i).getValue());
        }

        root.put("postParams", postParamsJSON);

        return root;
    }

    @Override
    public String toString() {
        return "";
    }
}
