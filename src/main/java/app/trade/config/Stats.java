/*
 * Stores Last-Modified stamps for the settings, symbols, labels, contract list and stock list,
 * each under its own key, and reports whether a cached copy exists for each. Only labels use their
 * stamp to decide that: settings use LabelData's stored notice, and the three lists ask
 * SymbolCatalog. Setters ignore null, so this class can add or replace a stamp but never clear
 * one.
 */
package app.trade.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.storage.KeyValueStore;
import app.storage.PersistentStore;

/**
 * Remembers what the startup downloads last brought (their Last-Modified stamps) so that the next
 * request can be conditional and a failed one can fall back to the cached copy.
 */
public class Stats {
    protected AppInfo appInfo;
    protected LabelData labelData;
    protected SymbolCatalog symbolCatalog;
    protected PersistentStore storage;
    protected KeyValueStore memory;

    protected Stats(AppInfo appInfo, LabelData labelData, SymbolCatalog symbolCatalog, PersistentStore storage, KeyValueStore memory) {
        this.appInfo = appInfo;
        this.labelData = labelData;
        this.symbolCatalog = symbolCatalog;
        this.storage = storage;
        this.memory = memory;
    }

    public static Stats create(AppInfo appInfo, LabelData labelData, SymbolCatalog symbolCatalog, PersistentStore storage, KeyValueStore memory) {
        return new Stats(appInfo, labelData, symbolCatalog, storage, memory);
    }

    /**
     * A settings document has been parsed before; its "infolist" is the one mandatory section.
     */
    public boolean hasCachedSettings() {
        // LabelData reads SP_SERVER_INFO from the store each time, so this reflects the store at
        // call time.
        return labelData.getServerInfo() != null;
    }

    public String getSettingsLastModified() {
        // The null default means no stamp has been stored under this key yet.
        return storage.getValueOrDefault(String.class, "SP_SETTINGS_LAST_MODIFIED", null);
    }

    public void setSettingsLastModified(String lastModified) {
        putStamp("SP_SETTINGS_LAST_MODIFIED", lastModified);
    }

    public boolean hasCachedSymbols() {
        // Unlike the stamp getters, this asks SymbolCatalog whether its list is empty.
        return !symbolCatalog.isSymbolListEmpty();
    }

    public String getSymbolsLastModified() {
        return storage.getValueOrDefault(String.class, "SP_SYMBOLS_LAST_MODIFIED", null);
    }

    public void setSymbolsLastModified(String lastModified) {
        putStamp("SP_SYMBOLS_LAST_MODIFIED", lastModified);
    }

    /**
     * Labels have been downloaded before, so the stored ones may stand in.
     */
    public boolean hasLastModified() {
        // Only the stamp is checked, not whether labels exist under their own key.
        return getLastModified() != null;
    }

    /**
     * Last-Modified stamp of the labels.
     */
    public String getLastModified() {
        return storage.getValueOrDefault(String.class, "SP_LABELS_LAST_MODIFIED", null);
    }

    public void setLastModified(String lastModified) {
        putStamp("SP_LABELS_LAST_MODIFIED", lastModified);
    }

    /**
     * Same pattern as the symbols for the contract and stock lists: emptiness comes from
     * SymbolCatalog, the stamp from the store.
     */
    public boolean hasCachedContractList() {
        return !symbolCatalog.isContractListEmpty();
    }

    public String getContractListLastModified() {
        return storage.getValueOrDefault(String.class, "SP_CONTRACT_LIST_LAST_MODIFIED", null);
    }

    public void setContractListLastModified(String lastModified) {
        putStamp("SP_CONTRACT_LIST_LAST_MODIFIED", lastModified);
    }

    public boolean hasCachedStockList() {
        return !symbolCatalog.isStockListEmpty();
    }

    public String getStockListLastModified() {
        return storage.getValueOrDefault(String.class, "SP_STOCK_LIST_LAST_MODIFIED", null);
    }

    public void setStockListLastModified(String lastModified) {
        putStamp("SP_STOCK_LIST_LAST_MODIFIED", lastModified);
    }

    /**
     * A response without the header leaves the stamp as it was.
     */
    private void putStamp(String key, String lastModified) {
        if (lastModified != null) {
            // Empty text is not null, so an empty header value still overwrites the stored stamp.
            storage.putString(String.class, key, lastModified);
        }
    }

    /**
     * Whether the device has a network connection, so fresh data can be requested.
     */
    public boolean isConnected() {
        // Uses the context held by AppInfo; a missing ConnectivityManager counts as no connection.
        ConnectivityManager manager = (ConnectivityManager) appInfo.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // getActiveNetworkInfo is null when no network is active, which also gives false.
        return info != null && info.isConnected();
    }
}
