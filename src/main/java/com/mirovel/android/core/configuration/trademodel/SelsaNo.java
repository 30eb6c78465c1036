/*
 * Models one entry of a definitions list: an id, a description, a menu flag, string lists for
 * status codes, default columns, columns and details, and a list of field definitions. fromJSON
 * resets every list and then fills the ones present in the JSON. toJSON writes every field back
 * under the keys fromJSON reads. getIndex exposes the id as the entry's key in an IndexedItemList.
 * mergeFrom completes a parsed entry with values from another entry with the same id.
 */
package com.mirovel.android.core.configuration.trademodel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.shared.core.util.collection.Indexed;
import app.client.shared.core.util.collection.IndexedItemList;
import app.storage.JsonModel;
import com.mirovel.android.core.configuration.model.FieldDefinition;

/**
 * Tradeclient'a gelen SelsaNoList dataset'inin içindeki SelsaNo nesnesi için şablon sınıf.
 */
public class SelsaNo extends JsonModel implements Indexed {
    /**
     * Placeholder passed to IndexedItemList; it never runs fromJSON, so its id and lists stay
     * null.
     */
    public static final SelsaNo EMPTY = new SelsaNo();

    private String id;
    private String description;
    private boolean showMenu;

    private List<String> statusCodes;
    private List<String> defaults;
    private List<String> columns;
    private List<String> details;

    private IndexedItemList<FieldDefinition> columnDefinitions;

    // Loads EmptyMarker together with this class.
    static {
        EmptyMarker marker = EmptyMarker.EMPTY;
    }

    private SelsaNo() {

    }

    public static SelsaNo createFromJSON(JSONObject jsonObject) throws JSONException {
        SelsaNo td = new SelsaNo();
        td.fromJSON(jsonObject);

        return td;
    }

    /**
     * The description and the four string lists are taken from localTrader only when they are
     * empty here, so non-empty parsed values win; showMenu and the column definitions always come
     * from localTrader. For example, description "" merged with local "X" gives "X", and columns
     * [a] stay [a].
     */
    public void mergeFrom(SelsaNo localTrader){
        if (description == null || description.length() == 0) {
            this.description = localTrader.getName();
        }

        this.showMenu = localTrader.isShowMenu();

        if (defaults == null || defaults.size() == 0) {
            // A new list is created before copying, so this object never shares a list instance
            // with localTrader.
            this.defaults = new ArrayList<>();
            this.defaults.addAll(localTrader.getDefaults());
        }

        if (columns == null || columns.size() == 0) {
            this.columns = new ArrayList<>();
            this.columns.addAll(localTrader.getColumns());
        }

        if (statusCodes == null || statusCodes.size() == 0) {
            this.statusCodes = new ArrayList<>();
            this.statusCodes.addAll(localTrader.getStatusCodes());
        }
        if (details == null || details.size() == 0) {
            this.details = new ArrayList<>();
            this.details.addAll(localTrader.getDetails());
        }

        // Field definitions are rebuilt from localTrader on every merge, whatever this entry held.
        this.columnDefinitions = new IndexedItemList<>(FieldDefinition.EMPTY);
        this.columnDefinitions.addAll(localTrader.getColumnDefinitions().getItems());

    }

    public IndexedItemList<FieldDefinition> getColumnDefinitions() {
        return columnDefinitions;
    }

    public List<String> getDefaults() {
        return defaults;
    }

    public List<String> getDetails() {
        return details;
    }

    public List<String> getStatusCodes() {
        return statusCodes;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // All lists are recreated first, so missing keys yield empty lists and repeated calls do
        // not accumulate entries.
        this.defaults = new ArrayList<>();
        this.columns = new ArrayList<>();
        this.statusCodes = new ArrayList<>();
        this.details = new ArrayList<>();

        this.columnDefinitions = new IndexedItemList<>(FieldDefinition.EMPTY);

        // The id is required: getString throws JSONException when "id" is absent, before any list
        // is filled.
        this.id = jsonObject.getString("id");
        this.description = jsonObject.optString("desc", "");
        // When "showMenu" is absent, the flag defaults to true only if the id is exactly "2", e.g.
        // {"id":"2"} gives true and {"id":"3"} gives false.
        this.showMenu = jsonObject.optBoolean("showMenu", "2".equals(this.id));

        if (jsonObject.has("defaults")) {
            JSONArray defaultArray = jsonObject.getJSONArray("defaults");
            for (int i = 0; i < defaultArray.length(); i++) {
                defaults.add(defaultArray.getString(i));
            }
        }
        if (jsonObject.has("columns")) {
            JSONArray columnsArray = jsonObject.getJSONArray("columns");
            for (int i = 0; i < columnsArray.length(); i++) {
                columns.add(columnsArray.getString(i));
            }
        }

        if (jsonObject.has("statusCodes")) {
            JSONArray statusCodesArray = jsonObject.getJSONArray("statusCodes");
            for (int i = 0; i < statusCodesArray.length(); i++) {
                statusCodes.add(statusCodesArray.getString(i));
            }
        }

        if (jsonObject.has("columndefinitions")) {
            JSONArray colDefArray = jsonObject.getJSONArray("columndefinitions");
            for (int i = 0; i < colDefArray.length(); i++) {

                // Each element must be a JSON object, or getJSONObject throws and the rest of the
                // parsing is skipped.
                columnDefinitions.add(FieldDefinition.createFromJSON(colDefArray.getJSONObject(i)));
            }
        }

        if (jsonObject.has("details")) {
            JSONArray colDetails = jsonObject.getJSONArray("details");
            for (int i = 0; i < colDetails.length(); i++) {

                details.add(colDetails.getString(i));
            }
        }
    }

    public String getId() {
        return id;
    }

    @Override
    public String getIndex() {
        return id;
    }

    /**
     * Trader ismini döndürür.
     *
     * @return Trader ismi
     */
    public String getName() {
        return description;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        // Written under "desc", the key fromJSON reads the description from, so getName and the
        // stored JSON agree.
        json.put("desc", this.description);
        json.put("showMenu", this.showMenu);
        JSONArray statusCodes = new JSONArray();
        JSONArray defaults = new JSONArray();
        JSONArray columns = new JSONArray();
        JSONArray details = new JSONArray();
        JSONArray columnDefs = new JSONArray();

        for (int i = 0; i < this.statusCodes.size(); i++) {
            statusCodes.put(this.statusCodes.get(i));
        }

        json.put("statusCodes", statusCodes);

        for (int i = 0; i < this.defaults.size(); i++) {
            defaults.put(this.defaults.get(i));
        }

        json.put("defaults", defaults);

        for (int i = 0; i < this.columns.size(); i++) {
            columns.put(this.columns.get(i));
        }

        json.put("columns", columns);

        for (int i = 0; i < this.details.size(); i++) {
            details.put(this.details.get(i));
        }

        json.put("details", details);
        // "columndefinitions" is always written here, even as an empty array.
        for (int i = 0; i < this.columnDefinitions.count(); i++) {
            columnDefs.put(this.columnDefinitions.getAt(i).toJSON());
        }

        json.put("columndefinitions", columnDefs);

        return json;
    }

    public List<String> getColumns() {
        return columns;
    }
}
