/*
 * Models a named group of symbols with a numeric id, stored as JSON with "name", "id" and "list"
 * and as a versioned string through Stringifiable. Membership checks go by mobile code, removal
 * goes by code, and addSymbol caps the group at 150 symbols. The update methods refresh each held
 * symbol from a catalog, from label data or through updateForVertx, and getCodes joins the codes
 * into one string.
 */
package com.mirovel.android.core.configuration.model;

import java.util.List;

import app.storage.SerializerType;
import app.storage.Stringifiable;
import app.storage.VersionedData;
import app.symbol.SymbolCollection;
import app.client.shared.core.util.collection.Indexed;
import app.util.StringUtils;
import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import e.a.a.a.a0.json.JsonObjectConvertible;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolGroup2 implements JsonObjectConvertible, Stringifiable, Indexed {

    /**
     * Placeholder group with an empty name, passed to SymbolWatchlist's group list; isNullOrEmpty
     * treats it as empty because of that name.
     */
    public static SymbolGroup2 EMPTY = new SymbolGroup2();
    private String name = "";
    private long groupId;
    private SymbolCollection<Symbol> symbols = new SymbolCollection<>(Symbol.EMPTY);

    protected SymbolGroup2() {

            }

    public static SymbolGroup2 createWithName(String name) {
        SymbolGroup2 group = new SymbolGroup2();
        // The id adds the name's hash to the current nanosecond clock, so groups made with the
        // same name normally get different ids; a hash of 100 and a clock of 5000 give 5100.
        group.groupId = (long) name.hashCode() + System.nanoTime();
        group.name = name;
        return group;
                }

    public static SymbolGroup2 createWithSymbols(String name, SymbolList symbolList) {
        SymbolGroup2 group = new SymbolGroup2();
        group.groupId = (long) name.hashCode() + System.nanoTime();
        group.name = name;

        if (symbolList != null) {
            for (int i = 0; i < symbolList.count(); i++) {
                group.symbols.add(symbolList.getSymbol(i));
                        }
            }
        System.nanoTime();
        return group;
            }

    public static SymbolGroup2 createFromJSON(JSONObject json) throws JSONException {
        SymbolGroup2 group = new SymbolGroup2();
        group.fromJSON(json);
        System.nanoTime();
        return group;
                }

    public static boolean isNullOrEmpty(SymbolGroup2 sg) {
        return sg == null || StringUtils.isEmpty(sg.name);
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        name = json.optString("name", "");
        // An id stored in JSON is kept as is; without one, a new id is made as in createWithName.
        // "list" is required, and its symbols are appended to any already held.
        groupId = json.optLong("id", (long) name.hashCode() + System.nanoTime());
        JSONArray sa = json.getJSONArray("list");
        for (int i = 0; i < sa.length(); i++) {
            Symbol symbol = Symbol.createFromJSON(sa.getJSONObject(i));
            symbols.add(symbol);
            }
    }

    @Override
    public String getIndex() {
        return name;
    }

    @Override
    public void readFromStringify(VersionedData data) throws JSONException {
        fromJSON(new JSONObject(data.getContent()));
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("id", groupId);
        JSONArray sa = new JSONArray();
        for (int i = 0; i < symbols.size(); i++) {
            sa.put(symbols.getAt(i).toJSON());
        }
        json.put("list", sa);
        return json;
    }

    @Override
    public VersionedData writeToStringify() throws JSONException {
        // Wraps the JSON text with serializer type JSON_OBJECT and version 0; readFromStringify
        // parses the same content back through fromJSON.
        return VersionedData.create(SerializerType.JSON_OBJECT, 0, toJSON().toString());
    }

    public List<Symbol> getSymbols() {
        return symbols.getSymbols();
    }

    /**
     * Matches by mobile code, not object identity, so a different Symbol instance with the same
     * mobile code counts as contained.
     */
    public <T extends Symbol> boolean containsSymbol(T symbol) {
        Symbol s = symbols.getByMobileCode(symbol.getMobileCode());
        return !(Symbol.isEmpty(s));
                }

    public String getName() {
        return name;
    }

    public int size() {
        return symbols.size();
    }

    /**
     * Fills the group only when it holds no symbols, adding every item of the list in order
     * without going through addSymbol.
     */
    public void setSymbolsIfEmpty(SymbolList symbols) {
        if (this.symbols == null || this.symbols.size() == 0) {
            if (symbols != null) {
                for (int i = 0; i < symbols.count(); i++) {
                    this.symbols.add(symbols.getSymbol(i));
                }
            }
                }
    }

    /**
     * For each symbol, looks up the catalog entry with the same mobile code and hands the result
     * to that symbol's updateFromSymbol.
     */
    public void updatePrices(SymbolCatalog tradeSymbols) {
        if (symbols != null && symbols.size() > 0) {
            for (int i = 0; i < symbols.size(); i++) {
                symbols.getAt(i).updateFromSymbol(tradeSymbols.findStockSymbol(symbols.getAt(i).getMobileCode()));
            }
        }
    }

    public void updateLabels(LabelData labels) {
        if (symbols != null && symbols.size() > 0) {
            for (int i = 0; i < symbols.size(); i++) {
                symbols.getAt(i).updateFromLabel(labels.getLabels());
            }
        }
    }

    public void updateSymbols() {
        if (symbols != null && symbols.size() > 0) {
            for (int i = 0; i < symbols.size(); i++) {
                symbols.getAt(i).updateForVertx();
            }
        }
    }

    public boolean contains(Symbol symbol) {
        return containsSymbol(symbol);
    }

    public boolean hasSymbol(Symbol symbol) {
        return containsSymbol(symbol);
    }

    public Symbol getSymbol(int index) {
        return symbols.getAt(index);
            }

    /**
     * Adds only while the group holds fewer than 150 symbols, and returns false once it is full.
     */
    public <T extends Symbol> boolean addSymbol(T symbol) {
        if (this.size() < 150) {
            this.symbols.add(symbol);

            System.nanoTime();
            return true;
        }
        return false;
                }

    public void addSymbols(List<? extends Symbol> symbols) {
        // Takes at most the first 150 items of the input, and each still passes addSymbol's limit;
        // a group holding 140 symbols given 20 keeps the first 10 and refuses the other 10.
        for (int i = 0; i < symbols.size() && i < 150; i++) {
            Symbol symbol = symbols.get(i);
            this.addSymbol(symbol);
                        }
        System.nanoTime();
            }

    public <T extends Symbol> void removeSymbol(T symbol) {
        // Compares by getCode, unlike containsSymbol, which uses the mobile code; a null symbol or
        // a null code removes nothing.
        for (int i = 0; i < symbols.size(); i++) {
            Symbol s = symbols.getAt(i);
            if (symbol != null && symbol.getCode() != null && symbol.getCode().equals(s.getCode())) {
                symbols.removeAt(i);
                        }
            }
        System.nanoTime();
            }

    public void clear() {
        this.symbols.clear();
        System.nanoTime();
            }

    /**
     * Joins up to limit symbols with "~": only mobile codes when withoutGroupId is true, otherwise
     * groupId|mobileCode for each symbol. Codes X, Y and Z with limit 2 give "X~Y", or "7|X~7|Y"
     * when each symbol's group id is 7.
     */
    public String getCodes(int limit, boolean withoutGroupId) {
        StringBuilder builder = new StringBuilder();
        if (withoutGroupId) {
            for (int i = 0; i < this.size() && i < limit; i++) {
                if (i != 0) {
                    builder.append("~");
                        }
                builder.append(this.getSymbol(i).getMobileCode());
                }
            return builder.toString();
        }
        for (int i = 0; i < this.size() && i < limit; i++) {
            if (i != 0) {
                builder.append("~");
                        }
            builder.append(this.getSymbol(i).getGroupId());
            builder.append("|");
            builder.append(this.getSymbol(i).getMobileCode());
                }
        return builder.toString();
            }
}
