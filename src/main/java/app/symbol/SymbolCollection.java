package app.symbol;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol;

import app.client.shared.core.util.collection.DefaultArrayList;
import app.client.shared.core.util.collection.DefaultHashMap;
import e.a.a.a.a0.json.JsonObjectConvertible;
import app.storage.Stringifiable;
import app.storage.VersionedData;
import app.storage.SerializerType;
import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import platform.base.core.common.utils.compare.Comparators;
import app.util.StringUtils;

import org.parceler.Parcels;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every lookup is kept in step with the symbol list; add, remove and clear must update all of them
 * together.
 */
public class SymbolCollection<T extends Symbol> implements JsonObjectConvertible, Stringifiable, Parcelable {

    private final Object lock = new Object();
    private List<T> symbols;
    private Map<String, T> byCode;
    private Map<String, T> byCloudCode;
    private Map<String, T> byMobileCode;
    private Map<String, T> byPriceAlarmCode;
    private Map<String, T> byContinuousCode;
    private Map<String, List<T>> codeGroups;
    private Map<String, List<T>> groupLists;
    private Map<String, List<T>> marketLists;
    private T fallback;

    // Fallback symbol is used whenever normally null would be used
    public SymbolCollection(T fallback){
        this.fallback = fallback;
        initMaps();
    }

    // Use fallback symbol instead of null whenever possible
    private void initMaps() {
        // Lookups on these collections return the fallback rather than null, which find and
        // getByCodeAndSerial compare against.
        this.symbols = new DefaultArrayList<>(fallback);
        this.byCode = new DefaultHashMap<>(fallback);
        this.byCloudCode = new DefaultHashMap<>(fallback);
        this.byMobileCode = new DefaultHashMap<>(fallback);
        this.byPriceAlarmCode = new DefaultHashMap<>(fallback);
        this.byContinuousCode = new DefaultHashMap<>(fallback);
        // Each multi-value map shares a single default list instance, so a missing key yields that
        // same object.
        this.codeGroups = new DefaultHashMap<>(new DefaultArrayList<T>(fallback));
        this.groupLists = new DefaultHashMap<>(new DefaultArrayList<T>(fallback));
        this.marketLists = new DefaultHashMap<>(new DefaultArrayList<T>(fallback));
    }

    /////////////////////////////////////////////////
    //////// PUBLIC API
    /////////////////////////////////////////////////
    /**
     * Wraps List.Add(T) to make add operations using the this class enclosed in a synchronized block
     */
    public void add(T symbol) {
        insert(-1, symbol);
    }

    /**
     * Returns the list of all symbols in symbol collection
     */
    public List<T> getSymbols() {
        return symbols;
    }

    public List<T> getItems() {
        return getSymbols();
    }

    /**
     * Returns number of symbols
     */
    public int size() {
        return symbols.size();
    }

    /**
     * Returns symbol using its continuous code.
     */
    public T getByContinuousCode(String code) {
        return byContinuousCode.get(code);
    }

    /**
     * Get all symbols that are under one group
     */
    public List<T> getByGroupId(String labelId) {
        List<T> symbols = groupLists.get(labelId);
        // The null check guards only a true null; a missing key already yields the shared default
        // list.
        return symbols == null ? new DefaultArrayList<T>(fallback) : symbols;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        throw new IllegalStateException("Must be overrided");
    }

    /**
     * Returns symbol using any of its codes, see find
     */

    public T getByAnyCode(String code) {
        return find(code, false);
    }

    @Override
    public void readFromStringify(VersionedData data) throws JSONException {
        this.fromJSON(new JSONObject(data.getContent()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        throw new IllegalStateException("Must be overrided");
    }

    /////////////////////////////////////////////////
    //////// JSON & STRINGIFY IO

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag written first tells the parcel constructor whether a fallback follows; the two
        // must stay in the same order.
        if (fallback != null) {
            dest.writeInt(1);
            dest.writeParcelable(Parcels.wrap(this.fallback), flags);
        } else {
            dest.writeInt(0);
        }

        // The count must be written before the symbols because the reader loops that many times.
        dest.writeInt(symbols.size());
        if (symbols.size() > 0) {
            for (int q = 0; q < symbols.size(); q++) {
                dest.writeParcelable(Parcels.wrap(symbols.get(q)), flags);
            }
        }
    }

    @Override
    public VersionedData writeToStringify() throws JSONException {
        return VersionedData.create(SerializerType.JSON_ARRAY, 0, this.toJSON().toString());
    }

    /**
     * Insert a new symbol at  a given place. The insertion is done in a thread-safe way using this symbol collections lock.
     */
    private void insert(int index, T symbol) {
        // Only insertion is guarded by the lock; removal, clear and sort are not.
        synchronized (lock) {
            if (index == -1) {
                symbols.add(symbol);
            } else {
                symbols.add(index, symbol);
            }
            // The first symbol with a given code wins byCode; later duplicates are reachable only
            // through codeGroups.
            if (!byCode.containsKey(symbol.getCode())) {
                byCode.put(symbol.getCode(), symbol);
            }
            // These maps keep the last symbol added for each key.
            byCloudCode.put(symbol.getCloudCode(), symbol);
            byMobileCode.put(symbol.getMobileCode(), symbol);
            byPriceAlarmCode.put(symbol.getPriceAlarmCode(), symbol);

            // Empty continuous codes are skipped so they do not all collide on one key.
            if (!symbol.getContinuousCode().isEmpty()) {
                byContinuousCode.put(symbol.getContinuousCode(), symbol);
            }

            // add to code groups
            addToLists(symbol.getCode(), symbol, codeGroups);
            // add to groups lists
            addToLists(symbol.getGroupId(), symbol, groupLists);

            //add to market search lists
            addToLists(symbol.getSearchMarketId(), symbol, marketLists);
        }
    }

    /**
     * Remove symbol at the given index.
     */
    public void removeAt(int index) {
        T symbol = symbols.get(index);
        remove(symbol);
    }

    /**
     * Get symbol using its code
     */
    public T getByCode(String code) {
        return byCode.get(code);
    }

    /**
     * Get symbol using its mobile code.
     */
    public T getByMobileCode(String code) {
        return byMobileCode.get(code);
    }

    /////////////////////////////////////////////////
    //////// SYMBOL RETREIVAL LOGIC

    /**
     * Get symbol using its cloud code.
     */
    public T getByCloudCode(String code) {
        return byCloudCode.get(code);
    }

    /**
     * Get symbol with the given code whose serial code is one of the given serials.
     */
    public T getByCodeAndSerial(String code, String... serials) {
        if (StringUtils.isEmpty(code)) {
            return fallback;
        }
        T found = null;

        List<T> foundCodedSymbols = codeGroups.get(code);
        // Every entry in the code group already has this code, so the effective test is the serial
        // match; with no serials nothing matches and the fallback is returned.
        for (int q = 0; q < foundCodedSymbols.size(); q++) {
            if (foundCodedSymbols.get(q).getCode().equals(code) && Arrays.asList(serials).contains(foundCodedSymbols.get(q).getSerialCode())) {
                found = foundCodedSymbols.get(q);
                break;
            }
        }
        return isFallback(found) ? fallback : found;
    }

    /**
     * Get symbol using its price alarm code.
     */
    public T getByPriceAlarmCode(String code) {
        return byPriceAlarmCode.get(code);

    }

    /**
     * Get symbol using complex logic with fallback mechanisms.
     * If one wants to get a symbol such as SAHOL7 it tries every code kind and known suffix variants in turn.
     * if includePartial is true, it tries searching every code and search for using contains.
     */
    public T find(String code, boolean includePartial) {
        if (StringUtils.isEmpty(code)) {
            return fallback;
        }

        // Code kinds are tried in a fixed priority order; the first non-fallback hit wins.
        T found = getByCloudCode(code);

        if (isFallback(found)) {
            found = getByCode(code);
        }

        if (isFallback(found)) {
            found = getByMobileCode(code);
        }

        if (isFallback(found)) {
            found = getByPriceAlarmCode(code);
        }

        if (isFallback(found) && code.endsWith("EN")) {
            // replace removes every "EN" in the code, not only the trailing one.
            found = getByCode(code.replace("EN", ""));
        }

        if (isFallback(found) && (code.endsWith("V") || code.endsWith("G") || code.endsWith("F"))) {
            // Drops a single trailing V, G or F, e.g. "ABCF" is looked up as "ABC".
            found = getByCode(code.substring(0, code.length() - 1));
        }

        if (isFallback(found)) {
            found = getByContinuousCode(code);
        }

        if (isFallback(found) && includePartial) {
            // The loop does not stop at the first hit, so the last symbol whose code contains the
            // text wins.
            for (T s : symbols) {
                if (s.getCode().contains(code)) {
                    found = s;
                }
            }
        }
        // May be the fallback, or null when there is no fallback.
        return found;
    }

    /**
     * Whether the symbol is missing or the fallback symbol
     */
    private boolean isFallback(T symbol) {
        return symbol == fallback || symbol == null;
    }

    public void sort(Comparator<T> comparator) {
        // Only the list is reordered; the lookup maps are unaffected.
        Collections.sort(symbols, comparator);
    }

    public void sortByDisplayCode() {
        sort(Comparators.comparing(Symbol::getDisplayCode));
    }

    /////////////////////////////////////////////////
    //////// UTILITY


    /**
     * Clear the symbol collection
     */
    public void clear() {
        symbols.clear();
        byCode.clear();
        byCloudCode.clear();
        byMobileCode.clear();
        byContinuousCode.clear();
        byPriceAlarmCode.clear();
        codeGroups.clear();
        groupLists.clear();
        marketLists.clear();
    }

    /**
     * Removes the symbol from the list and from every lookup map
     */
    public void remove(T symbol) {
        symbols.remove(symbol);
        byCloudCode.remove(symbol.getCloudCode());
        byMobileCode.remove(symbol.getMobileCode());
        byPriceAlarmCode.remove(symbol.getPriceAlarmCode());
        // For an unknown code this removes from the shared default list, which is harmless only if
        // that list stays empty.
        codeGroups.get(symbol.getCode()).remove(symbol);
        if (byCode.get(symbol.getCode()) == symbol) {
            byCode.remove(symbol.getCode());
            List<T> sameCode = codeGroups.get(symbol.getCode());
            if (!sameCode.isEmpty()) {
                byCode.put(symbol.getCode(), sameCode.get(0));
            }
        }
        byContinuousCode.remove(symbol.getContinuousCode());
        groupLists.get(symbol.getGroupId()).remove(symbol);
        marketLists.get(symbol.getSearchMarketId()).remove(symbol);
    }

    /**
     * Updates labels some of the symbols were in, from the label
     */
    public void updateLabels(LabelData labels) {
        for (int q = 0; q < symbols.size(); q++) {
            symbols.get(q).updateFromLabel(labels.getLabels());
        }
    }

    /**
     * Update symbols with extended data and labels
     */
    public void updateFromSymbols(SymbolCatalog blueprints, LabelData labels) {
        for (int q = 0; q < symbols.size(); q++) {
            symbols.get(q).updateFromSymbol(blueprints.findSymbol(symbols.get(q).getCloudCode()));
            symbols.get(q).updateFromLabel(labels.getLabels());
        }
    }

    public T getAt(int index) {
        return symbols.get(index);
    }

    /**
     * Adds the symbol to the list stored under the key, creating the list if needed.
     */
    private void addToLists(String key, T symbol, Map<String, List<T>> dictionary) {
        // containsKey is used because get would return the shared default list instead of null.
        if (dictionary.containsKey(key)) {
            List<T> list = dictionary.get(key);
            list.add(symbol);
        } else {
            // A fresh list is created per key so symbols never land in the shared default list.
            List<T> list = new DefaultArrayList<>(fallback);
            list.add(symbol);
            dictionary.put(key, list);
        }
    }

    protected SymbolCollection(Parcel in) {
        Symbol temp;
        if (in.readInt() > 0) {
            temp = Parcels.unwrap(in.readParcelable(SymbolCollection.class.getClassLoader()));
            fallback = (T) temp;
        }

        // The maps are built after the fallback is read so their defaults use the restored
        // fallback.
        initMaps();

        int size = in.readInt();
        if (size > 0) {
            for (int q = 0; q < size; q++) {
                temp = Parcels.unwrap(in.readParcelable(SymbolCollection.class.getClassLoader()));
                // Going through insert rebuilds every lookup map from the restored list order.
                insert(-1, (T) temp);
            }
        }
    }

    public static final Creator<SymbolCollection> CREATOR = new Creator<SymbolCollection>() {
        @Override
        public SymbolCollection createFromParcel(Parcel in) {
            return new SymbolCollection(in);
        }

        @Override
        public SymbolCollection[] newArray(int size) {
            return new SymbolCollection[size];
        }
    };

}
