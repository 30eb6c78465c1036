/*
 * Keeps per-user app data in two key-value stores. The prefs store holds the device id, the FCM
 * tokens, the column map, the symbol search history, the suggestions, the licence list, the
 * my-page watchlist and the force-update record. The statusPrefs store holds only the check-status
 * params. Most getters create a default when nothing is stored and write it back, so later reads
 * return the same stored value. The my-page watchlist key ends with the owner id read from prefs,
 * so a different owner value selects a different stored list.
 */
package app.trade.config;

import android.content.Context;

import app.identity.UidUtilities;
import app.logging.LogFacade;
import app.storage.KeyValueStore;
import app.storage.PersistentStore;
import com.mirovel.android.core.configuration.model.LevelSettings;
import com.mirovel.android.core.configuration.model.ScreenConfigs;
import com.mirovel.android.core.configuration.model.SymbolGroup2;
import com.mirovel.android.core.configuration.model.SymbolWatchlist;
import com.mirovel.android.core.configuration.model.UpdateNotice;
import com.mirovel.android.core.modulesportal.symbolsearch.RecentSearches;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchHistory;
import app.util.StringUtils;
import e.a.a.a.y.checkstatus.params.CheckStatusParams;

/**
 * Kullanıcıya ait verileri saklamak için kullanılır.
 */

public class UserCache {

    /**
     * The config supplies the uid seed and the default my-page symbols. The session supplies the
     * my-page labels. The context is only used to generate the device id.
     */
    protected AppInfo config;
    protected PersistentStore prefs;
    protected KeyValueStore statusPrefs;
    protected LabelData session;
    protected Context context;

    /**
     * The constructor is protected, so instances come from create, which passes its arguments
     * through in the same order.
     */
    protected UserCache(AppInfo config
            , Context context
            , PersistentStore prefs
            , LabelData session
            ,KeyValueStore statusPrefs) {
        this.config = config;
        this.context = context;
        this.prefs = prefs;
        this.statusPrefs = statusPrefs;
        this.session = session;
    }

    public static UserCache create(AppInfo config
            , Context context
            , PersistentStore prefs
            , LabelData session
            ,KeyValueStore statusPrefs) {
        return new UserCache(
                config
                , context
                , prefs
                ,session
                ,statusPrefs);
    }

    /**
     * Reads the stored id. When it is empty, refreshDeviceId(true) generates and stores a new one
     * and the key is read again, so the returned value is whatever that refresh stored.
     */
    public String getDeviceId(){
        String deviceId =  prefs.getValueOrDefault(String.class,
                "SP_DEVICE_ID"
                ,"");
        // The null check covers a store that returns null even though a default is given.
        if (deviceId==null || deviceId.length()==0) {
            refreshDeviceId(true);
            deviceId = prefs.getValueOrDefault(String.class,
                    "SP_DEVICE_ID"
                    ,"");
        }
        return deviceId;
    }
    public String getFcmToken(){
        return prefs.getValueOrDefault(String.class ,"SP_FCM_TOKEN"  ,"");
    }
    public String getLastServerRegisterToken(){
        return prefs.getValueOrDefault(String.class ,"SP_FCM_LAST_SERVER_REGISTER_TOKEN"  ,"");
    }
    /**
     * Uses getValue with no default and, unlike most getters here, creates nothing when the key is
     * absent.
     */
    public UpdateNotice.ShowRecord getForceUpdateCache(){
        return prefs.getValue(UpdateNotice.ShowRecord.class ,"SP_FORCE_UPDATE_CACHE");
    }
    /**
     * The first read creates an empty ScreenConfigs and stores it, so callers get a non-null map
     * as long as createEmpty returns one.
     */
    public ScreenConfigs getSelectedColumnMap(){
        ScreenConfigs configs = prefs.getValueOrDefault(ScreenConfigs.class
                ,"PD_USER_SELECTED_COLUMN_MAP"
                ,null);
        if (configs==null){
            configs = ScreenConfigs.createEmpty();
            prefs.putValue(ScreenConfigs.class
                    ,"PD_USER_SELECTED_COLUMN_MAP"
                    ,configs);
        }
        return configs;
    }
    /**
     * Same lazy creation as the column map, but it persists through saveObject instead of
     * putValue.
     */
    public SearchHistory getSymbolSearchHistory(){
        SearchHistory searchHistory = prefs.getValue(SearchHistory.class
                , "SP_SYMBOL_SEARCH_HISTORY");
        if (searchHistory == null){
            searchHistory = SearchHistory.create();
            prefs.saveObject(SearchHistory.class
                    , "SP_SYMBOL_SEARCH_HISTORY"
                    , searchHistory);
        }
        return searchHistory;
    }
    /**
     * Lazily creates and saves an empty RecentSearches under its own key, separate from the search
     * history.
     */
    public RecentSearches getSymbolSuggestion(){
        RecentSearches searches = prefs.getValue(RecentSearches.class
                , "SP_SYMBOL_SUGGESTION");
        if (searches == null){
            searches = RecentSearches.create();
            prefs.saveObject(RecentSearches.class
                    , "SP_SYMBOL_SUGGESTION"
                    , searches);
        }
        return searches;
    }
    /**
     * Returns null when no licence list has been stored; nothing is created here.
     */
    public LevelSettings getUserLicenseList() {
        return prefs.getValueOrDefault(LevelSettings.class
                , "SP_USER_LICENSE_LIST"
                , null);
    }
    /**
     * Delegates to getMyPageList, so the same rebuild-on-owner-change rule applies before the
     * first group is taken.
     */
    public SymbolGroup2 getMyPageSettings() {
        return getMyPageList().getFirstGroup();
    }
    /**
     * The key is the prefix plus the current owner, for example "SP_USER_MY_PAGE_LIST_0" when no
     * owner is stored. getMyPageListOwner reads prefs on every call, so all three uses see the
     * store's current value.
     */
    public SymbolWatchlist getMyPageList() {
        SymbolWatchlist list = prefs.getValueOrDefault(SymbolWatchlist.class
                , "SP_USER_MY_PAGE_LIST_" + getMyPageListOwner()
                , null);
        // The stored list is rebuilt when it belongs to another owner
        if (list == null || !list.getOwnerId().equals(getMyPageListOwner()))
        {
            // Builds a fresh list for the current owner from the configured symbols and the
            // session labels, then persists it so the next read finds a matching owner.
            list = SymbolWatchlist.createWithSymbols(getMyPageListOwner(), config.getMyPageSymbols(), session.getMyPageLabels());
            prefs.putValue(SymbolWatchlist.class
                    , "SP_USER_MY_PAGE_LIST_" + getMyPageListOwner()
                    , list);
        }
        return list;
    }
    /**
     * Defaults to "0" when no owner has been stored, which gives a valid key suffix even before
     * login data exists.
     */
    public String getMyPageListOwner() {
        return prefs.getValueOrDefault(String.class
                ,"SP_USER_MY_PAGE_LIST_OWNER"
                , "0");
    }

    /**
     * Writes back the result of getCheckStatus, which may itself have just created and stored an
     * empty params object.
     */
    public void saveCheckStatus(){
        statusPrefs.setValue(CheckStatusParams.class
                , "SP_CHECK_STATUS_EXTRA"
                , getCheckStatus());
    }

    /**
     * Reads the map, creating it if absent, and stores the same object again. Callers can use this
     * to persist changes they made to the returned instance.
     */
    public ScreenConfigs refreshSelectedColumnMap(){
        ScreenConfigs configs = getSelectedColumnMap();
        prefs.putValue(ScreenConfigs.class
                ,"PD_USER_SELECTED_COLUMN_MAP"
                ,configs);
        return configs;
    }
    /**
     * Same pattern as refreshSelectedColumnMap: loads or rebuilds the list, then writes it back
     * under the current owner key.
     */
    public SymbolWatchlist refreshMyPageList() {
        SymbolWatchlist pageList = getMyPageList();
        prefs.putValue(SymbolWatchlist.class
                , "SP_USER_MY_PAGE_LIST_" + getMyPageListOwner()
                , pageList);
        return pageList;
    }
    /**
     * The SP_IS_DEVICE_ID_UPDATED flag makes the generation happen once. After the flag is true,
     * only force=true regenerates the id. Each regeneration stores the id, sets the flag and logs
     * the id.
     */
    public void refreshDeviceId(boolean force) {
        boolean updated = prefs.getValueOrDefault(Boolean.class
                ,"SP_IS_DEVICE_ID_UPDATED"
                ,false);
        if (!updated || force) {
            String deviceId = UidUtilities.getUid(context, config.getUidSeed());
            prefs.putValue(String.class
                    ,"SP_DEVICE_ID"
                    ,deviceId);
            prefs.putValue(Boolean.class
                    ,"SP_IS_DEVICE_ID_UPDATED"
                    ,true);
            LogFacade.logUdid(deviceId);
        }
    }
    /**
     * A null or empty token is ignored, so the previously stored token stays.
     */
    public void setFcmToken(String token){
        boolean isValid = StringUtils.isNotEmpty(token);
        if (isValid) {
            prefs.putValue(String.class
                    , "SP_FCM_TOKEN"
                    , token);
        }
    }
    /**
     * Same guard as setFcmToken: an empty token leaves the last registered token unchanged.
     */
    public void setLastServerRegisterToken(String token){
        if (StringUtils.isNotEmpty(token)) {
            prefs.putValue(String.class
                    , "SP_FCM_LAST_SERVER_REGISTER_TOKEN"
                    , token);
        }
    }


    /**
     * Stores under the key for the owner current at call time and returns the same argument for
     * chaining.
     */
    public SymbolWatchlist setMyPageList(SymbolWatchlist pageList) {
        prefs.putValue(SymbolWatchlist.class
                , "SP_USER_MY_PAGE_LIST_" + getMyPageListOwner()
                , pageList);
        return pageList;
    }

    /**
     * Overwrites the stored licence list. A null argument is passed to saveObject as is.
     */
    public void setUserLicenseList(LevelSettings licenses) {
        prefs.saveObject(LevelSettings.class
                , "SP_USER_LICENSE_LIST"
                , licenses);
    }
    /**
     * Lazily creates empty check-status params in statusPrefs, so getCheckStatus and
     * saveCheckStatus never find the key absent after the first call.
     */
    public CheckStatusParams getCheckStatus(){
        CheckStatusParams status = statusPrefs.getValue(CheckStatusParams.class
                , "SP_CHECK_STATUS_EXTRA");
        if (status == null) {
            status = CheckStatusParams.createEmpty();
            statusPrefs.setValue(CheckStatusParams.class
                    , "SP_CHECK_STATUS_EXTRA"
                    , status);
        }
        return status;
    }
    /**
     * Refreshes the saved my-page symbols from a newly loaded symbol catalogue and stores them.
     */
    public SymbolCatalogObserver getSymbolCatalogObserver() {
        // On each catalog change the listener reloads the list, rebuilding it if the owner
        // changed. It then calls updatePrices on every group in index order and saves the list
        // under the current owner key.
        return catalog -> {
            SymbolWatchlist pageList = getMyPageList();
            for (int i = 0; i < pageList.getGroupCount(); i++) {
                pageList.getGroup(i).updatePrices(catalog);
            }
            setMyPageList(pageList);
        };
    }

    /**
     * Receives a new catalog. The implementation from getSymbolCatalogObserver reads and writes
     * prefs on whatever thread calls it.
     */
    public interface SymbolCatalogObserver {
        void onCatalogChanged(SymbolCatalog catalog);
    }

    /**
     * Replaces the stored force-update record that getForceUpdateCache returns.
     */
    public void setForceUpdateCache(UpdateNotice.ShowRecord cache){
        prefs.saveObject(UpdateNotice.ShowRecord.class
                ,"SP_FORCE_UPDATE_CACHE"
                ,cache);
    }

}
