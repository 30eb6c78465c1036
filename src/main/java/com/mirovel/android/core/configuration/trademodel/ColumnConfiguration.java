/*
 * Holds a column layout read from JSON: default column keys, column keys, and an indexed list of
 * field definitions. fromJSON rebuilds all three from scratch, so each call replaces the earlier
 * state. toJSON writes them back under the same keys, so a round trip through writeToStringify and
 * readFromStringify keeps the content. mergeFrom lets a freshly loaded configuration fill its
 * empty lists from another configuration, and it always takes that other configuration's field
 * definitions.
 */
package com.mirovel.android.core.configuration.trademodel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.shared.core.util.collection.IndexedItemList;
import e.a.a.a.a0.json.JsonObjectConvertible;
import app.storage.SerializerType;
import app.storage.Stringifiable;
import app.storage.VersionedData;
import com.mirovel.android.core.configuration.model.FieldDefinition;

public class ColumnConfiguration implements Stringifiable, JsonObjectConvertible {
    private List<String> defaults;
    private List<String> columns;
    private IndexedItemList<FieldDefinition> columnDefinitions;

    /**
     * Protected, so instances come from createFromJSON or from subclasses; it starts with empty
     * lists so the getters do not return null before fromJSON runs.
     */
    protected ColumnConfiguration() {
        this.defaults = new ArrayList<>();
        this.columns = new ArrayList<>();
        this.columnDefinitions = new IndexedItemList<>(FieldDefinition.EMPTY);
    }

    public static ColumnConfiguration createFromJSON(JSONObject jsonObject) throws JSONException {
        ColumnConfiguration tc = new ColumnConfiguration();
        tc.fromJSON(jsonObject);

        return tc;
    }

    public IndexedItemList<FieldDefinition> getColumnDefinitions() {
        return columnDefinitions;
    }

    public List<String> getDefaults() {
        return defaults;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // A missing key leaves an empty list rather than the previous contents, e.g. JSON
        // {"columns":["a"]} yields defaults [], columns ["a"] and no definitions.
        this.defaults = new ArrayList<>();
        if (jsonObject.has("defaults")) {
            JSONArray defaultArray = jsonObject.getJSONArray("defaults");
            for (int i = 0; i < defaultArray.length(); i++) {
                defaults.add(defaultArray.getString(i));
            }
        }

        this.columns = new ArrayList<>();
        if (jsonObject.has("columns")) {
            JSONArray columnsArray = jsonObject.getJSONArray("columns");
            for (int i = 0; i < columnsArray.length(); i++) {
                columns.add(columnsArray.getString(i));
            }
        }

        this.columnDefinitions = new IndexedItemList<>(FieldDefinition.EMPTY);
        if (jsonObject.has("columndefinitions")) {
            JSONArray colDefArray = jsonObject.getJSONArray("columndefinitions");
            for (int i = 0; i < colDefArray.length(); i++) {

                // Each element must be a JSON object; any other element makes getJSONObject throw
                // JSONException, leaving the definitions list partly filled.
                columnDefinitions.add(FieldDefinition.createFromJSON(colDefArray.getJSONObject(i)));
            }
        }
    }

    @Override
    public void readFromStringify(VersionedData data) throws JSONException {
        // The stored content is parsed as one JSON object; the version carried in the data is not
        // checked here.
        fromJSON(new JSONObject(data.getContent()));
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray defaults = new JSONArray();
        JSONArray columns = new JSONArray();
        JSONArray columnDefs = new JSONArray();
        for (int i = 0; i < this.defaults.size(); i++) {
            defaults.put(this.defaults.get(i));
        }
        for (int i = 0; i < this.columns.size(); i++) {
            columns.put(this.columns.get(i));
        }

        json.put("defaults", defaults);
        json.put("columns", columns);


        // "columndefinitions" is written only when there is at least one definition, while
        // "defaults" and "columns" are always written, even as empty arrays; fromJSON treats an
        // absent key as empty, so both forms read back the same.
        if (columnDefinitions.count() > 0) {
            for (int i = 0; i < columnDefinitions.count(); i++) {
                columnDefs.put(columnDefinitions.getAt(i).toJSON());
            }
            json.put("columndefinitions", columnDefs);
        }

        return json;
    }

    @Override
    public VersionedData writeToStringify() throws JSONException {
        // Stored with version 0 under the JSON object serializer type.
        return VersionedData.create(SerializerType.JSON_OBJECT, 0, toJSON().toString());
    }

    /**
     * Lists that already have entries are kept and empty ones are filled from the other
     * configuration, while column definitions are replaced outright. For example, columns [] and
     * definitions [d0] merged with columns [x] and definitions [d1] end as columns [x] and
     * definitions [d1].
     */
    public void mergeFrom(ColumnConfiguration localCollection) {
        if (defaults == null || defaults.size() == 0) {
            defaults.addAll(localCollection.getDefaults());
        }
        if (columns == null || columns.size() == 0) {
            columns.addAll(localCollection.getColumns());
        }
        if (columnDefinitions == null) {
            this.columnDefinitions = new IndexedItemList<>(FieldDefinition.EMPTY);
        }
        // Clearing first makes the result a copy of the other definitions instead of an append to
        // the current ones.
        columnDefinitions.clear();
        columnDefinitions.addAll(localCollection.getColumnDefinitions().getItems());
    }

    public List<String> getColumns() {
        return columns;
    }
}
