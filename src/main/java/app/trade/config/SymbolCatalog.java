/*
 * Answers symbol lookups from lists kept in the persistent store: a general symbol collection, a
 * trade contract list, a trade stock list, and viop board data. No list is cached in a field, so
 * each lookup reads the store again and setStockList or setContractList take effect on the next
 * call. Missing contract and stock lists are created empty and saved on first read, while a
 * missing symbol collection falls back to a shared empty instance that is not saved. mergeSymbol
 * and findSymbolFor join an entry from a trade list with the matching general symbol.
 */
package app.trade.config;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeStock;
import com.mirovel.android.core.configuration.model.SymbolCollection;
import com.mirovel.android.core.configuration.model.TradeContractList;
import com.mirovel.android.core.configuration.model.TradeStockList;
import com.mirovel.android.core.configuration.model.ContractDictionary;
import com.mirovel.android.core.configuration.model.StringList;

import app.storage.KeyValueStore;
import app.storage.PersistentStore;

import java.util.ArrayList;
import java.util.List;

// Reads and stores the symbol, contract, and viop info.
public class SymbolCatalog {
    /**
     * The only state; every method reads or writes through it.
     */
    protected PersistentStore storage;

    protected SymbolCatalog(PersistentStore store, KeyValueStore secondaryStore) {
        this.storage = store;
    }

    public static SymbolCatalog create(PersistentStore store, KeyValueStore secondaryStore) {
        return new SymbolCatalog(store, secondaryStore);
    }

    /**
     * These three finders differ only in the code field matched: getByCode, getByCloudCode, or
     * getByMobileCode on the general list.
     */
    public Symbol findSymbol(String code) {
        return getSymbolList().getByCode(code);
    }

    public Symbol findSymbolByCode(String code) {
        return getSymbolList().getByCloudCode(code);
    }

    public Symbol findStockSymbol(String code) {
        return getSymbolList().getByMobileCode(code);
    }

    /**
     * Same as lookupSymbol with strictMode false.
     */
    public Symbol findSymbolById(String code) {
        return lookupSymbol(code, false);
    }

    /**
     * A contract entry found for the code is updated in place from the general-list match and
     * returned; when it is empty per Symbol.isEmpty the general-list match is returned as is. The
     * updated entry is not saved back here.
     */
    public Symbol mergeSymbol(String code) {
        Symbol sym = getContractList().getByCode(code);
        Symbol fallback = getSymbolList().getByAnyCode(code);
        if (Symbol.isEmpty(sym)) return fallback;
        sym.updateFromSymbol(fallback);
        return sym;
    }

    public boolean isSymbolListEmpty() {
        return SymbolCollection.isEmptyList(getSymbolList());
    }

    public boolean isContractListEmpty() {
        // Each getContractList call is a store read, and the first may create and save an empty
        // list.
        return getContractList() == null
                || getContractList().getSymbols() == null
                || getContractList().getSymbols().size() == 0;
    }

    public boolean isStockListEmpty() {
        return getStockList() == null
                || getStockList().getSymbols() == null
                || getStockList().getSymbols().size() == 0;
    }

    public List<Symbol> getSymbols() {
        return getSymbolList().getSymbols();
    }

    /**
     * The shared EMPTY_INSTANCE default is returned but never stored.
     */
    public SymbolCollection getSymbolList() {
        return (SymbolCollection) storage.getValueOrDefault(
                SymbolCollection.class,
                "PD_SYMBOL_LIST",
                (SymbolCollection) SymbolCollection.EMPTY_INSTANCE);
    }

    public TradeContractList getContractList() {
        TradeContractList list = storage.getValue(
                TradeContractList.class,
                "SP_TRADE_CONTRACT_LIST");

        // First access saves an initialized empty list, so later reads load it from the store
        // instead of creating another.
        if (list == null) {
            list = TradeContractList.initMaps();
            storage.saveObject(TradeContractList.class, "SP_TRADE_CONTRACT_LIST", list);
        }
        return list;
    }

    public TradeStockList getStockList() {
        TradeStockList list = storage.getValue(
                TradeStockList.class,
                "SP_TRADE_STOCK_LIST");

        if (list == null) {
            list = TradeStockList.initMaps();
            storage.saveObject(TradeStockList.class, "SP_TRADE_STOCK_LIST", list);
        }
        return list;
    }

    /**
     * Has no default and returns null when nothing is stored.
     */
    public ContractDictionary getViopBoardList() {
        return storage.getValue(ContractDictionary.class, "SP_VIOP_BOARD_LIST");
    }

    public List<Symbol> getSymbolsOfGroup(Group group) {
        return getSymbolsById(group.getId());
    }

    public List<Symbol> getSymbolsById(String groupId) {
        return getSymbolList().getByGroupId(groupId);
    }

    /**
     * Works like mergeSymbol on the stock list, wrapping the single serial code in an array: a
     * non-empty stock entry is updated from the general symbol and returned, otherwise the general
     * symbol is returned.
     */
    public Symbol findSymbolFor(String cloudCode, String serialCode) {
        TradeStock stock = (TradeStock) getStockList().getByCodeAndSerial(cloudCode, new String[]{serialCode});
        Symbol sym = getSymbolList().getByCodeAndSerial(cloudCode, new String[]{serialCode});
        if (Symbol.isEmpty(stock)) return sym;
        stock.updateFromSymbol(sym);
        return stock;
    }

    /**
     * The default is a new empty list on each call and is not stored.
     */
    public StringList getViopExceptionBoardList() {
        return (StringList) storage.getValueOrDefault(
                StringList.class,
                "SP_VIOP_EXCEPTION_BOARD_LIST",
                (StringList) StringList.wrap(new ArrayList()));
    }

    /**
     * strictMode goes straight to SymbolCollection.find, which decides how exact the match must
     * be.
     */
    public Symbol lookupSymbol(String cloudCode, boolean strictMode) {
        return getSymbolList().find(cloudCode, strictMode);
    }

    public Symbol lookupSymbolByCodes(String cloudCode, String... serialCodes) {
        return getSymbolList().getByCodeAndSerial(cloudCode, serialCodes);
    }

    // The definitions below are read from the store on each call, so a reload keeps nothing.
    public void reloadPortfolioDefinitions() {
    }

    public void reloadDailyOrderDefinitions() {
    }

    public void reloadOrderTypes() {
    }

    public void reloadValidityTypes() {
    }

    /**
     * Replaces the stored stock list; the next getStockList returns it instead of creating a
     * default.
     */
    public void setStockList(TradeStockList list) {
        storage.saveObject(TradeStockList.class, "SP_TRADE_STOCK_LIST", list);
    }

    /**
     * Replaces the stored contract list read by getContractList, mergeSymbol and
     * isContractListEmpty.
     */
    public void setContractList(TradeContractList list) {
        storage.saveObject(TradeContractList.class, "SP_TRADE_CONTRACT_LIST", list);
    }
}
