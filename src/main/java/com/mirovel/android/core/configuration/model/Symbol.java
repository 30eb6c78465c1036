/*
 * Holds one catalogue instrument and keeps its four search fields derived from its codes and
 * descriptions. The field constructor, fromJSON and updateFromLabel all end in updateSearchFields.
 * That method first fills an empty display code or display description from code or description,
 * then normalizes all four. copyFrom, the copy constructor and updateFromSymbol take the search
 * fields over as they are instead of recomputing them.
 */
package com.mirovel.android.core.configuration.model;

import app.client.shared.core.util.collection.Indexed;
import app.util.StringUtils;
import e.a.a.a.a0.json.JsonObjectConvertible;
import e.a.a.a.y.label.di.Labels;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * One instrument of the symbol catalogue: its codes (code, the mobile data server's "tke" code,
 * cloud, continuous, historical, alarm codes), descriptions, group and search market. The search
 * fields hold the normalized code and descriptions that symbol searches compare against. Every
 * string field is "" rather than null unless a parcel says otherwise. EMPTY is the shared
 * "no symbol" value that isEmpty checks.
 */
@Parcel
public class Symbol implements JsonObjectConvertible, Indexed {

    /**
     * One shared mutable instance. isEmpty matches it by identity, and its empty code would make
     * it empty anyway.
     */
    public static final Symbol EMPTY = new Symbol();

    /**
     * Returned by getDigitCount while digitCount is null; toJSON then leaves dco out, so this
     * default is not saved.
     */
    private static final int DEFAULT_DIGIT_COUNT = 2;

    protected String code = "";
    protected String mobileCode = "";
    protected String cloudCode = "";
    protected String continuousCode = "";
    protected String historicalCode = "";
    protected String serialCode = "";
    protected String description = "";
    protected String displayCode = "";
    protected String displayDesc = "";
    protected String searchCode = "";
    protected String searchDescription = "";
    protected String searchDisplayCode = "";
    protected String searchDisplayDescription = "";
    protected String searchMarketId = "";
    protected String groupId = "";
    protected String board = "";
    protected String issuer = "";
    protected String riskLevel = "";
    /**
     * Null means no count was given; it is the only field without a "" default.
     */
    protected Integer digitCount;
    protected String putOrCall = "";
    protected String underlyingSecurity = "";
    protected String priceAlarmCode = "";
    protected String newsAlarmCode = "";
    protected String fcmNewsAlarmCode = "";
    protected String symbolLastPrice = "";
    protected String symbolDailyDifferencePercentage = "";

    public Symbol() {
    }

    /**
     * Copies every field including the search fields, which are not recomputed.
     */
    protected Symbol(Symbol symbol) {
        copyFrom(symbol);
    }

    protected Symbol(JSONObject json) {
        try {
            fromJSON(json);
        } catch (JSONException e) {
            // The checked exception is wrapped as unchecked, so createFromJSON callers see
            // IllegalArgumentException rather than JSONException from here.
            throw new IllegalArgumentException(e);
        }
    }

    protected Symbol(String code, String description, String groupId, int digitCount, String serialCode, String riskLevel,
                     String issuer, String cloudCode) {
        this.code = code;
        this.description = description;
        this.groupId = groupId;
        this.digitCount = digitCount;
        this.serialCode = serialCode;
        this.riskLevel = riskLevel;
        this.issuer = issuer;
        this.cloudCode = cloudCode;
        // Display code and description are still "" here, so they take code and description. For
        // example, code "XYZ" and description "Örnek" give searchCode "xyz" and searchDescription
        // "ornek".
        updateSearchFields();
    }

    public static Symbol create(String code, String description, String groupId, int digitCount, String serialCode,
                                String riskLevel, String issuer, String cloudCode) {
        return new Symbol(code, description, groupId, digitCount, serialCode, riskLevel, issuer, cloudCode);
    }

    public static Symbol createFromJSON(JSONObject json) throws JSONException {
        return new Symbol(json);
    }

    /**
     * Null, EMPTY and a symbol without a code are empty.
     */
    public static boolean isEmpty(Symbol symbol) {
        // The null test comes first so that symbol.code is never read on null.
        return symbol == null || symbol == EMPTY || StringUtils.isEmpty(symbol.code);
    }

    /**
     * Keys: cod code, tke mobile code, clc cloud code, cnc continuous code, hic historical code,
     * ser serial code, des description, dcd display code, dds display description, gro group id,
     * lmi search market id, brd board, iss issuer, rle risk level, dco digit count, poc put/call,
     * usc underlying, pac/nac/nak price/news/push news alarm codes, las last price, pdd daily
     * difference percentage. Missing keys keep the current value; the display code and
     * description fall back to the code and description.
     */
    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // optString falls back to the current value, so a partial JSON object updates only the
        // keys it holds.
        code = json.optString("cod", code);
        mobileCode = json.optString("tke", mobileCode);
        cloudCode = json.optString("clc", cloudCode);
        continuousCode = json.optString("cnc", continuousCode);
        historicalCode = json.optString("hic", historicalCode);
        serialCode = json.optString("ser", serialCode);
        description = json.optString("des", description);
        displayCode = json.optString("dcd", displayCode);
        displayDesc = json.optString("dds", displayDesc);
        groupId = json.optString("gro", groupId);
        searchMarketId = json.optString("lmi", searchMarketId);
        board = json.optString("brd", board);
        issuer = json.optString("iss", issuer);
        riskLevel = json.optString("rle", riskLevel);
        // Without the has check, the default 2 would be stored. A dco that is not a number keeps
        // the current count, or stores 2 when none was set.
        if (json.has("dco")) {
            digitCount = json.optInt("dco", getDigitCount());
        }
        putOrCall = json.optString("poc", putOrCall);
        underlyingSecurity = json.optString("usc", underlyingSecurity);
        priceAlarmCode = json.optString("pac", priceAlarmCode);
        newsAlarmCode = json.optString("nac", newsAlarmCode);
        fcmNewsAlarmCode = json.optString("nak", fcmNewsAlarmCode);
        symbolLastPrice = json.optString("las", symbolLastPrice);
        symbolDailyDifferencePercentage = json.optString("pdd", symbolDailyDifferencePercentage);
        // Display code and description are filled only while empty, so values from an earlier load
        // stay when this load leaves dcd or dds out.
        updateSearchFields();
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // Search fields are left out; fromJSON rebuilds them on load.
        JSONObject json = new JSONObject()
                .put("cod", code)
                .put("tke", mobileCode)
                .put("clc", cloudCode)
                .put("cnc", continuousCode)
                .put("hic", historicalCode)
                .put("ser", serialCode)
                .put("des", description)
                .put("dcd", displayCode)
                .put("dds", displayDesc)
                .put("gro", groupId)
                .put("lmi", searchMarketId)
                .put("brd", board)
                .put("iss", issuer)
                .put("rle", riskLevel)
                .put("poc", putOrCall)
                .put("usc", underlyingSecurity)
                .put("pac", priceAlarmCode)
                .put("nac", newsAlarmCode)
                .put("nak", fcmNewsAlarmCode)
                .put("las", symbolLastPrice)
                .put("pdd", symbolDailyDifferencePercentage);
        // Leaving dco out when it is unset lets a reload keep digitCount null.
        if (digitCount != null) {
            json.put("dco", (int) digitCount);
        }
        return json;
    }

    /**
     * Takes over the catalogue data of the given symbol; an empty symbol (not in the catalogue)
     * changes nothing.
     */
    public void updateFromSymbol(Symbol symbol) {
        // copyFrom replaces every field, search fields and digitCount included, not just the
        // non-empty ones.
        if (!isEmpty(symbol)) {
            copyFrom(symbol);
        }
    }

    /**
     * A symbol with no description (one the catalogue does not know) takes its text from the
     * labels.
     */
    public boolean needsLabelUpdate() {
        return StringUtils.isEmpty(description);
    }

    /**
     * Translates the descriptions; a symbol with no description gets the translation of its code.
     */
    public void updateFromLabel(Labels labels) {
        if (labels == null) {
            return;
        }
        // needsLabelUpdate is read before description is reassigned, so the choice between code
        // and description rests on the old value.
        description = labels.translateDefault(needsLabelUpdate() ? code : description);
        displayDesc = labels.translateDefault(displayDesc);
        // The search descriptions must follow the translated text.
        updateSearchFields();
    }

    /**
     * The vertx server knows a symbol by its mobile code, so a saved symbol without one takes its
     * code.
     */
    public void updateForVertx() {
        if (StringUtils.isEmpty(mobileCode)) {
            // Only an empty mobile code is filled. getIndex returns this field, so the symbol's
            // index changes from "" to its code.
            mobileCode = code;
        }
    }

    public boolean isViop() {
        // Compares, by reference, the group base of the group found for groupId with
        // Exchange.VIOP.
        return Group.getById(groupId).getGroupBase() == Exchange.VIOP;
    }

    @Override
    public String getIndex() {
        // Symbols without a mobile code all share the index "".
        return mobileCode;
    }

    public String getCode() {
        return code;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getCloudCode() {
        return cloudCode;
    }

    public String getContinuousCode() {
        // Guards against a null that a parcel can leave; the other getters return their field as
        // is.
        return continuousCode == null ? "" : continuousCode;
    }

    public String getHistoricalCode() {
        return historicalCode;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public String getDisplayDesc() {
        return displayDesc;
    }

    public String getSearchCode() {
        return searchCode;
    }

    public String getSearchDescription() {
        return searchDescription;
    }

    public String getSearchDisplayCode() {
        return searchDisplayCode;
    }

    public String getSearchDisplayDescription() {
        return searchDisplayDescription;
    }

    public String getSearchMarketId() {
        return searchMarketId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getBoard() {
        return board;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public int getDigitCount() {
        // Unboxes the stored count, or gives 2 when none is set.
        return digitCount == null ? DEFAULT_DIGIT_COUNT : digitCount;
    }

    public String getPutOrCall() {
        return putOrCall;
    }

    public String getUnderlyingSecurity() {
        return underlyingSecurity;
    }

    public String getPriceAlarmCode() {
        return priceAlarmCode;
    }

    public String getNewsAlarmCode() {
        return newsAlarmCode;
    }

    public String getFcmNewsAlarmCode() {
        return fcmNewsAlarmCode;
    }

    public String getSymbolLastPrice() {
        return symbolLastPrice;
    }

    public String getSymbolDailyDifferencePercentage() {
        return symbolDailyDifferencePercentage;
    }

    private void copyFrom(Symbol symbol) {
        // Plain reference copies; nothing is normalized again, so the source's search fields must
        // already match its codes.
        code = symbol.code;
        mobileCode = symbol.mobileCode;
        cloudCode = symbol.cloudCode;
        continuousCode = symbol.continuousCode;
        historicalCode = symbol.historicalCode;
        serialCode = symbol.serialCode;
        description = symbol.description;
        displayCode = symbol.displayCode;
        displayDesc = symbol.displayDesc;
        searchCode = symbol.searchCode;
        searchDescription = symbol.searchDescription;
        searchDisplayCode = symbol.searchDisplayCode;
        searchDisplayDescription = symbol.searchDisplayDescription;
        searchMarketId = symbol.searchMarketId;
        groupId = symbol.groupId;
        board = symbol.board;
        issuer = symbol.issuer;
        riskLevel = symbol.riskLevel;
        digitCount = symbol.digitCount;
        putOrCall = symbol.putOrCall;
        underlyingSecurity = symbol.underlyingSecurity;
        priceAlarmCode = symbol.priceAlarmCode;
        newsAlarmCode = symbol.newsAlarmCode;
        fcmNewsAlarmCode = symbol.fcmNewsAlarmCode;
        symbolLastPrice = symbol.symbolLastPrice;
        symbolDailyDifferencePercentage = symbol.symbolDailyDifferencePercentage;
    }

    private void updateSearchFields() {
        // Filling the display fields before normalizing gives searchDisplayCode and
        // searchDisplayDescription a value for a symbol that only has code and description.
        if (StringUtils.isEmpty(displayCode)) {
            displayCode = code;
        }
        if (StringUtils.isEmpty(displayDesc)) {
            displayDesc = description;
        }
        searchCode = normalized(code);
        searchDescription = normalized(description);
        searchDisplayCode = normalized(displayCode);
        searchDisplayDescription = normalized(displayDesc);
    }

    private static String normalized(String text) {
        // Maps null to "" so the search fields stay non-null even when a parcel left a source
        // field null.
        return text == null ? "" : StringUtils.normalize(text);
    }
}
