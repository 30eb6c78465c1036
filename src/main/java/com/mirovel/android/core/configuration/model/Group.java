/*
 * Models a market group: an id, display and search names, capability flags, an exchange and an
 * optional news property. A fixed catalogue of groups is built as constants, getById searches the
 * ALL array for a matching id and falls back to EMPTY, and equals and hashCode compare only the
 * id. Groups also come from JSON through createFromJSON, where fromJSON keeps current values for
 * missing keys, and go back out through toJSON. Group$$Parcelable sets the fields directly,
 * through the no-argument constructor and package access.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.shared.core.util.collection.Indexed;
import e.a.a.a.a0.json.JsonObjectConvertible;
import app.util.StringUtils;

public class Group implements JsonObjectConvertible, Indexed {

    /**
     * EMPTY is the fallback of getById and one of the cases isEmpty checks; its id is the empty
     * string.
     */
    public static final Group EMPTY = create("", "", Exchange.OTHER, false, false, false, 0);

    public static final Group BIST = create("000", "BIST Hisse Senetleri", Exchange.BIST, true, true, true, 100);
    public static final Group BIST_ENDEKS = create("001", "BIST Endeksleri", Exchange.BIST, false, true, true, 90);
    public static final Group VIOP_VADELI = create("100", "BIST Vadeli İşlemler", Exchange.VIOP, true, true, true, 20);
    public static final Group VIOP_OPSIYON = create("110", "BIST Opsiyonlar", Exchange.VIOP, true, true, true, 10);
    public static final Group PARITE = create("2", "Pariteler", Exchange.OTHER, false, true, true, 80);
    public static final Group DUNYA_BORSA_ENDEKS = create("3", "Dünya Borsa Endeksleri", Exchange.OTHER, false, true, true, 0);
    public static final Group SERBEST_PIYASA = create("4", "Serbest Piyasa", Exchange.OTHER, false, true, true, 80);
    public static final Group MERKEZ_BANKASI_KUR = create("9", "Merkez Bankası Kurları", Exchange.OTHER, false, true, true, 80);
    public static final Group EMTIA = create("11", "Emtia", Exchange.OTHER, false, true, true, 80);

    public static final Group ASE = create("20", "ASE", com.mirovel.android.core.configuration.model.Exchange.ASE, false, true, true, 0);
    public static final Group CSE = create("40", "CSE", com.mirovel.android.core.configuration.model.Exchange.CSE, false, true, true, 0);
    public static final Group ADEX_INDEX_OPTIONS = create("50", "ADEX Index Options", com.mirovel.android.core.configuration.model.Exchange.ADEX, false, true, true, 0);
    public static final Group ADEX_INDEX_FUTURES = create("51", "ADEX Index Futures", com.mirovel.android.core.configuration.model.Exchange.ADEX, false, true, true, 0);
    public static final Group ADEX_STOCK_OPTIONS = create("52", "ADEX Stock Options", com.mirovel.android.core.configuration.model.Exchange.ADEX, false, true, true, 0);
    public static final Group ADEX_STOCK_FUTURES = create("53", "ADEX Stock Futures", com.mirovel.android.core.configuration.model.Exchange.ADEX, false, true, true, 0);
    public static final Group ADEX_STOCK_REPO = create("54", "ADEX Stock Repo", com.mirovel.android.core.configuration.model.Exchange.ADEX, false, true, true, 0);
    public static final Group ADEX_REV_REPO = create("55", "ADEX Rev Repo", com.mirovel.android.core.configuration.model.Exchange.ADEX, false, true, true, 0);

    public static final Group CBOT = create("41", "CBOT", Exchange.OTHER, false, true, true, 0);
    public static final Group CBOT_MINI = create("42", "CBOT Mini", Exchange.OTHER, false, true, true, 0);
    public static final Group CME = create("43", "CME", Exchange.OTHER, false, true, true, 0);
    public static final Group CME_MINI = create("44", "CME Mini", Exchange.OTHER, false, true, true, 0);
    public static final Group NASDAQ = create("49", "Nasdaq", Exchange.OTHER, false, true, true, 0);
    public static final Group COMEX = create("23", "Comex", Exchange.OTHER, false, true, true, 0);
    public static final Group COMEX_MINI = create("45", "Comex Mini", Exchange.OTHER, false, true, true, 0);
    public static final Group NYMEX = create("24", "Nymex", Exchange.OTHER, false, true, true, 0);
    public static final Group NYMEX_MINI = create("46", "Nymex Mini", Exchange.OTHER, false, true, true, 0);
    public static final Group EURONEXT = create("47", "Euronext", Exchange.OTHER, false, true, true, 0);
    public static final Group CFD = create("39", "CFD", Exchange.OTHER, false, true, true, 0);
    public static final Group EUX = create("25", "EUX", Exchange.OTHER, false, true, true, 0);
    public static final Group DJI = create("27", "DJI", Exchange.OTHER, false, true, true, 0);
    public static final Group S_AND_P = create("28", "S & P", Exchange.OTHER, false, true, true, 0);
    public static final Group DAX = create("29", "Dax", Exchange.OTHER, false, true, true, 0);
    public static final Group PRECIOUS_METALS_SPOT_RATE = create("30", "Precious Metal Spot Rate", Exchange.OTHER, false, true, true, 0);
    public static final Group GOVERNMENT_BOND_YIELD = create("34", "Goverment Bond Yield", Exchange.OTHER, false, true, true, 0);

    public static final Group DEUTSCHE_VARANT = create("200", "Varantlar", Exchange.BIST, true, true, false, 0);
    public static final Group IS_VARANT = create("300", "Varantlar", Exchange.BIST, true, true, false, 0);

    /**
     * getById searches only this array. DEUTSCHE_VARANT and IS_VARANT are not listed, so
     * getById("200") and getById("300") return EMPTY. The ids listed are distinct, so their order
     * does not change which group a lookup finds.
     */
    public static final Group[] ALL = new Group[]{BIST, BIST_ENDEKS, VIOP_VADELI, VIOP_OPSIYON, PARITE, DUNYA_BORSA_ENDEKS, SERBEST_PIYASA, MERKEZ_BANKASI_KUR, EMTIA, CBOT, CBOT_MINI, CME, CME_MINI, NASDAQ, COMEX, COMEX_MINI, NYMEX, NYMEX_MINI, EURONEXT, CFD, EUX, DJI, S_AND_P, DAX, PRECIOUS_METALS_SPOT_RATE, GOVERNMENT_BOND_YIELD, EMPTY, ASE, CSE, ADEX_INDEX_FUTURES, ADEX_INDEX_OPTIONS, ADEX_STOCK_OPTIONS, ADEX_STOCK_FUTURES, ADEX_STOCK_REPO, ADEX_REV_REPO};

    protected String id;

    protected String name;

    protected String searchName;
    protected boolean hasDetail;

    protected boolean canAddToMyPage;

    protected boolean canBuySell;

    /**
     * Not read from JSON: fromJSON only replaces a null value with OTHER, and toJSON does not
     * write it.
     */
    protected Exchange groupBase;

    /**
     * fromJSON sets this from whether a news object was present, but isHasNews reads the news
     * count instead.
     */
    protected boolean hasNews = false;

    protected Group.NewsProperty newsProperty;

    /**
     * Carried through parceling, but neither written by toJSON nor read by fromJSON.
     */
    protected int searchPriority;

    /**
     * Leaves every field at its default, including a null id and a null newsProperty. createEmpty,
     * createFromJSON and the parcel reader all start from here.
     */
    protected Group() {

    }

    protected Group(String id, String name, Exchange groupBase, boolean canBuySell, boolean hasDetail, boolean canAddToMyPage, int searchPriority) {
        this.id = id;
        this.name = name;
        this.canBuySell = canBuySell;
        this.groupBase = groupBase;
        this.hasDetail = hasDetail;
        this.canAddToMyPage = canAddToMyPage;
        this.searchPriority = searchPriority;
        // searchName is derived from name through StringUtils.normalizeForSearch, and fromJSON
        // recomputes it after changing name.
        this.searchName = StringUtils.normalizeForSearch(name);
    }

    public static Group create(String id, String name, Exchange groupBase, boolean canBuySell, boolean hasDetail, boolean canAddToMyPage, int searchPriority) {
        return new Group(id, name, groupBase, canBuySell, hasDetail, canAddToMyPage, searchPriority);
    }

    public static Group createEmpty() {
        return new Group();
    }

    public static Group createFromJSON(JSONObject jsonObject) throws JSONException {
        Group status = new Group();
        status.fromJSON(jsonObject);
        return status;
    }

    /**
     * Compares against each candidate's id, so a null argument matches nothing and returns EMPTY,
     * while an empty string matches EMPTY itself.
     */
    public static Group getById(String id) {
        for (Group group : ALL) {
            if (group.getId().equals(id)) {
                return group;
            }
        }
        return EMPTY;
    }

    /**
     * Treats as empty: null, the EMPTY instance, and any group with a null or zero-length id, such
     * as one from createEmpty.
     */
    public static boolean isEmpty(Group group) {
        return group == null || group == EMPTY || group.getId() == null || group.getId().length() == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means a subclass instance never equals a Group with the same
        // id.
        if (o == null || Group.class != o.getClass()) return false;

        Group group = (Group) o;

        // A group without an id, as one built by createEmpty, equals only another without one.
        return id != null ? id.equals(group.id) : group.id == null;

    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when id is missing, so the whole parse fails instead of
        // producing a group without an id.
        id = jsonObject.getString("id");

        String name = jsonObject.optString("name", null);
        // A missing or empty name keeps the current one; on a group from createFromJSON that
        // current value is null.
        this.name = name == null || name.length() <= 0 ? this.name : name;
        this.searchName = StringUtils.normalizeForSearch(this.name);

        // Each flag keeps its current value when its key is absent, and only 1 counts as true.
        // optInt also accepts numeric strings, so the "1" that toJSON writes reads back as true.
        // The key for canAddToMyPage is spelled canAddtoMypage on both sides.
        canBuySell = jsonObject.optInt("canBuySell", canBuySell ? 1 : 0) == 1;
        hasDetail = jsonObject.optInt("hasDetail", hasDetail ? 1 : 0) == 1;
        canAddToMyPage = jsonObject.optInt("canAddtoMypage", canAddToMyPage ? 1 : 0) == 1;
        groupBase = groupBase == null ? Exchange.OTHER : groupBase;

        // A present news object sets hasNews and parses the count and sources. Without one,
        // newsProperty still gets an empty instance with count 0, so after fromJSON it is never
        // null.
        JSONObject newsJsonObject = jsonObject.optJSONObject("news");
        if (newsJsonObject != null) {
            hasNews = true;
            newsProperty = new Group.NewsProperty().fromJson(newsJsonObject);
        } else {
            hasNews = false;
            newsProperty = new Group.NewsProperty();
        }
    }

    public Exchange getGroupBase() {
        return groupBase;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getIndex() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Group.NewsProperty getNewsProperty() {
        return newsProperty;
    }

    public String getSearchName() {
        return searchName;
    }

    public int getSearchPriority() {
        return searchPriority;
    }

    @Override
    public int hashCode() {
        // Hashes only the id, consistent with equals, so every group without an id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    public boolean isCanAddToMyPage() {
        return canAddToMyPage;
    }

    public boolean isCanBuySell() {
        return canBuySell;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    /**
     * Derived from the news count, not from the hasNews field. A news object with count 0 gives
     * false even though fromJSON set hasNews to true.
     */
    public boolean isHasNews() {
        return newsProperty.getCount() > 0;
    }


    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("name", name);
        json.put("canBuySell", canBuySell ? "1" : "0");
        json.put("hasDetail", hasDetail ? "1" : "0");
        json.put("canAddtoMypage", !canAddToMyPage ? "0" : "1");

        // newsProperty is null on the catalogue constants and on groups from the no-argument
        // constructor, so such groups are written without a news key.
        if (newsProperty != null) {
            json.put("news", newsProperty.toJSON());
        }
        return json;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Holds a news count and a list of source strings. Its constructor is protected and its JSON
     * methods are private, so Group and its package create and fill it, and the parcel wrapper
     * sets the fields directly.
     */
    public static class NewsProperty {


        protected int count = 0;

        protected List<String> sources = new ArrayList<String>();

        protected NewsProperty() {

        }

        private Group.NewsProperty fromJson(JSONObject json) throws JSONException {
            // A missing count reads as 0. sources is replaced rather than appended to, so a
            // repeated parse keeps no earlier entries.
            count = json.optInt("count");
            sources = new ArrayList<String>();
            JSONArray sourceArray = json.optJSONArray("source");
            if (sourceArray != null) {
                for (int i = 0; i < sourceArray.length(); i++) {
                    sources.add(sourceArray.getString(i));
                }
            }

            return this;
        }

        private JSONObject toJSON() throws JSONException {
            JSONArray sourcesJson = new JSONArray();
            for (String s : sources) {
                sourcesJson.put(s);
            }
            // Uses the singular key source, matching fromJson, and always writes the array, which
            // is empty when there are no sources.
            JSONObject json = new JSONObject().put("count", count).put("source", sourcesJson);
            return json;
        }

        public int getCount() {
            return count;
        }

        /**
         * Returns the internal list itself, so changes made by the caller change this object.
         */
        public List<String> getSources() {
            return sources;
        }
    }
}
