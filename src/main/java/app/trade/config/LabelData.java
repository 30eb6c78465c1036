/*
 * Serves the downloaded configuration by reading each section from the persistent store under a
 * fixed key on every getter call. Values therefore follow the store, and the empty reload methods
 * have nothing to refresh. Only a few values live in fields: the converter lists, main summary and
 * news detail fixes, which reloadServerExtras parses from the stored extras JSON, plus the
 * listener and the counted symbol keys. Getters differ when nothing is stored: some return the
 * stored value as is, others fall back to ScreenFilter.EMPTY, an empty SettingsMap, the built-in
 * exchange codes or Labels.defaultInstance. The polling interval serves as both HTTP timeouts.
 */
package app.trade.config;

import android.text.format.DateUtils;
import android.text.TextUtils;

import app.logging.LogFacade;
import app.storage.KeyValueStore;
import app.storage.PersistentStore;
import com.mirovel.android.core.configuration.model.AppNotice;
import com.mirovel.android.core.configuration.model.CodeDefinitionList;
import com.mirovel.android.core.configuration.model.DetailConfigList;
import com.mirovel.android.core.configuration.model.DisplayOptions;
import com.mirovel.android.core.configuration.model.ExchangeCodeList;
import com.mirovel.android.core.configuration.model.GroupList;
import com.mirovel.android.core.configuration.model.MarketList;
import com.mirovel.android.core.configuration.model.ModulePermissionMap;
import com.mirovel.android.core.configuration.model.NewsTypeList;
import com.mirovel.android.core.configuration.model.ScreenFilter;
import com.mirovel.android.core.configuration.model.ScreenFilterList;
import com.mirovel.android.core.configuration.model.SearchMarketList;
import com.mirovel.android.core.configuration.model.SettingsMap;
import com.mirovel.android.core.configuration.model.StringList2;
import com.mirovel.android.core.configuration.model.SymbolList;
import com.mirovel.android.core.configuration.model.UpdateNotice;
import com.mirovel.android.core.configuration.model.WatchlistConfig;
import e.a.a.a.y.label.di.Labels;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded configuration as the app uses it. The sections that SettingsRequest and
 * CheckStatusRequest store are read from the persistent store on each call; the few values that
 * are only set in memory (converter lists, main summary, news detail fixes) are rebuilt from the
 * stored extras by reloadServerExtras.
 */
public class LabelData {
    /**
     * Returned as it is by getMaxListSymbolCount; nothing in this class applies it to a list.
     */
    private static final int MAX_LIST_SYMBOL_COUNT = 100;

    protected PersistentStore persistentStore;
    protected KeyValueStore keyValueStore;
    /**
     * In seconds; returned as both the connect timeout and the read timeout.
     */
    protected int pollingInterval;
    protected int retryCount;

    /**
     * Kept in memory only: filled by reloadServerExtras or the setters, and lost with this object.
     */
    private CodeDefinitionList converterSymbols;
    private CodeDefinitionList converterCurrencies;
    private WatchlistConfig mainSummary;
    private DisplayOptions newsDetailFixes;
    private SymbolListListener symbolListListener;
    /**
     * Final and never replaced, so every caller of getSymbolKeys shares one list.
     */
    private final List<String> symbolKeys = new ArrayList<>();

    public LabelData(PersistentStore persistentStore, KeyValueStore keyValueStore) {
        // Both values default to 60, e.g. 60-second connect and read timeouts.
        this(persistentStore, keyValueStore, 60, 60);
    }

    /**
     * pollingInterval is in seconds and also bounds how long one request may take.
     */
    public LabelData(PersistentStore persistentStore, KeyValueStore keyValueStore, int pollingInterval, int retryCount) {
        this.persistentStore = persistentStore;
        this.keyValueStore = keyValueStore;
        this.pollingInterval = pollingInterval;
        this.retryCount = retryCount;
    }

    public static LabelData create(PersistentStore persistentStore, KeyValueStore keyValueStore, int pollingInterval, int retryCount) {
        return new LabelData(persistentStore, keyValueStore, pollingInterval, retryCount);
    }

    /**
     * Connect timeout of the HTTP clients, in seconds.
     */
    public long getConnectTimeout() {
        // Returns the same pollingInterval as getReadTimeout, so the two timeouts cannot differ.
        return pollingInterval;
    }

    /**
     * Read timeout of the HTTP clients, in seconds.
     */
    public long getReadTimeout() {
        return pollingInterval;
    }

    // The stored sections are read on every call, so reloading them keeps nothing in memory.
    public void reloadConnectionUrls() {
    }

    public void reloadNewsTypes() {
    }

    public void reloadMyPageColumns() {
    }

    public void reloadMyPageDefaults() {
    }

    public void reloadMarketColumns() {
    }

    public void reloadDetailList() {
    }

    public void reloadMarketList() {
    }

    public void reloadGroupList() {
    }

    public void reloadWarnings() {
    }

    /**
     * Restores the in-memory values of the stored "extras" section, e.g. after a start that used
     * the cached settings.
     */
    public void reloadServerExtras() {
        // The empty default makes a missing key and an empty stored value take the same early
        // return, leaving the fields as they were.
        String extras = persistentStore.getValueOrDefault(String.class, "SP_SERVER_EXTRAS", "");
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        try {
            // Stored text that is not a JSON object throws here and is logged below, leaving every
            // field untouched.
            JSONObject json = new JSONObject(extras);
            // has() guards getJSONObject, which throws when the key exists but is not an object.
            // That throw lands in the catch and skips the sections that follow.
            if (json.has("mainSummary")) {
                setMainSummary(WatchlistConfig.createFromJSON(json.getJSONObject("mainSummary")));
            }
            if (json.has("newsDetailFixes")) {
                setNewsDetailFixes(DisplayOptions.createFromJSON(json.getJSONObject("newsDetailFixes")));
            }
            // optJSONObject returns null both for a missing key and for a non-object value, so a
            // bad converter section is skipped without being logged.
            JSONObject converter = json.optJSONObject("converter");
            if (converter != null) {
                JSONArray symbols = converter.optJSONArray("symbolList");
                // "symbolList" comes first; "currencies" is tried only when symbolList is absent
                // or not an array.
                if (symbols == null) {
                    symbols = converter.optJSONArray("currencies");
                }
                if (symbols != null) {
                    // The chosen array feeds both setters and is parsed twice, into two separate
                    // CodeDefinitionList objects.
                    setConverterSymbols(CodeDefinitionList.createFromJSON(symbols));
                    setConverterCurrencies(CodeDefinitionList.createFromJSON(symbols));
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged; fields already set earlier in this call keep their
            // new values.
            LogFacade.logThrowable("LabelData", e);
        }
    }

    /**
     * The "infolist" notice of the last settings document; null before the first one.
     */
    public AppNotice getServerInfo() {
        return persistentStore.getValue(AppNotice.class, "SP_SERVER_INFO");
    }

    public AppNotice getAppNotice() {
        // Same stored notice as getServerInfo; Stats.hasCachedSettings tests it for null.
        return getServerInfo();
    }

    public UpdateNotice getForceUpdateInfo() {
        return persistentStore.getValue(UpdateNotice.class, "SP_FORCE_UPDATE_INFO");
    }

    public NewsTypeList getNewsTypeList() {
        return persistentStore.getValue(NewsTypeList.class, "SP_NEWS_TYPE_LIST");
    }

    public MarketList getMarketList() {
        return persistentStore.getValue(MarketList.class, "SP_MARKET_LIST");
    }

    public ModulePermissionMap getModulePermissions() {
        return persistentStore.getValue(ModulePermissionMap.class, "SP_MODULE_PERMISSON");
    }

    /**
     * The "mypageDefaults" symbols that a new my-page group starts with.
     */
    public SymbolList getDefaultSymbols() {
        return persistentStore.getValue(SymbolList.class, "SP_MY_PAGE_DEFAULTS");
    }

    /**
     * Another name for the same stored default symbol list.
     */
    public SymbolList getMyPageLabels() {
        return getDefaultSymbols();
    }

    public DetailConfigList getDetailConfigs() {
        return persistentStore.getValue(DetailConfigList.class, "SP_DETAIL_LIST");
    }

    public GroupList getGroupList() {
        return persistentStore.getValue(GroupList.class, "SP_GROUP_LIST");
    }

    /**
     * Column definitions of the market lists ("columnlist").
     */
    public ScreenFilterList getMarketDefaults() {
        return persistentStore.getValue(ScreenFilterList.class, "SP_MARKET_COLUMN_DEFINITION_LIST");
    }

    /**
     * Column definitions of the first my-page ("mypage").
     */
    public ScreenFilter getPrimary() {
        // ScreenFilter.EMPTY stands in when nothing is stored.
        return persistentStore.getValueOrDefault(ScreenFilter.class, "SP_MY_PAGE_COLUMN_DEFINITION", ScreenFilter.EMPTY);
    }

    /**
     * Column definitions of the other my-pages ("mypageOther" of the extras).
     */
    public ScreenFilter getSecondary() {
        // Falls back to the first my-page columns, so when neither is stored both getters give
        // ScreenFilter.EMPTY.
        return persistentStore.getValueOrDefault(ScreenFilter.class, "SP_MY_PAGE_ALTERNATIVE_COLUMN_DEFINITION", getPrimary());
    }

    /**
     * Text of the settings "warnList" by key; null for an unknown key.
     */
    public SettingsMap getWarnings() {
        // The default empty SettingsMap is built on every call, even when a stored map exists,
        // because Java evaluates the argument before the call.
        return persistentStore.getValueOrDefault(SettingsMap.class, "SP_WARNING_MAP", SettingsMap.createFromJSON(new JSONObject()));
    }

    /**
     * Markets of the symbol search, stored with the symbol list.
     */
    public SearchMarketList getSearchMarketStore() {
        return persistentStore.getValue(SearchMarketList.class, "SP_SEARCH_MARKET_LIST");
    }

    /**
     * The broker (trader) code list of the cloud server, stored by CloudSelsaNoRequest; the
     * built-in codes until one is stored.
     */
    public ExchangeCodeList getSymbolInfo() {
        ExchangeCodeList list = persistentStore.getValue(ExchangeCodeList.class, "SP_CLOUD_TRADER_LIST");
        // A null stored value falls back to ExchangeCodeList.createDefault(); an empty stored list
        // is returned as it is.
        return list != null ? list : ExchangeCodeList.createDefault();
    }

    /**
     * Whether the broker code list must be fetched: it is missing, empty or not from today.
     */
    public boolean needsDefinitions() {
        ExchangeCodeList list = persistentStore.getValue(ExchangeCodeList.class, "SP_CLOUD_TRADER_LIST");
        long date = persistentStore.getValueOrDefault(Long.class, "SP_CLOUD_TRADER_LIST_DATE", 0L);
        // Example: a list stored yesterday gives true through isToday even when it has entries.
        // With no date stored, the 0L default is the epoch, which is not today, so the result is
        // true as well.
        return list == null || list.size() == 0 || !DateUtils.isToday(date);
    }

    /**
     * The most symbols one my-page list may hold.
     */
    public int getMaxListSymbolCount() {
        return MAX_LIST_SYMBOL_COUNT;
    }

    public void setConverterSymbols(CodeDefinitionList converterSymbols) {
        this.converterSymbols = converterSymbols;
    }

    public void setConverterCurrencies(CodeDefinitionList converterCurrencies) {
        this.converterCurrencies = converterCurrencies;
    }

    public void setMainSummary(WatchlistConfig mainSummary) {
        this.mainSummary = mainSummary;
    }

    public void setNewsDetailFixes(DisplayOptions newsDetailFixes) {
        this.newsDetailFixes = newsDetailFixes;
    }

    /**
     * The translation labels; an empty set until the first label download.
     */
    /**
     * Keys ("groupId|mobileCode") of the my-page symbols already counted by RecentSymbols in this
     * run; RecentSymbols adds to the list.
     */
    public List<String> getSymbolKeys() {
        // Returns the live field, so additions made by callers last as long as this LabelData and
        // are not written to the store.
        return symbolKeys;
    }

    /**
     * Groups of the portfolio licence ("portfoyGroups" of settings and check-status); null until
     * stored.
     */
    public StringList2 getSupportedGroups() {
        return persistentStore.getValue(StringList2.class, "SP_PORTFOLIO_LICENSE_GROUPS");
    }

    public Labels getLabels() {
        return persistentStore.getValueOrDefault(Labels.class, "SP_LABELS", Labels.defaultInstance);
    }

    public void setLabels(Labels labels) {
        // Saved under the same key that getLabels reads.
        persistentStore.saveObject(Labels.class, "SP_LABELS", labels);
    }

    public SymbolListListener getSymbolListListener() {
        return symbolListListener;
    }

    /**
     * Codes of the symbols held in the trade portfolios; subclasses that keep them override this.
     */
    public List<String> getPortfolioSymbolList() {
        // Returns a new empty list on each call.
        return new ArrayList<>();
    }

    /**
     * Told each time a symbol list is loaded or restored from the cache.
     */
    public interface SymbolListListener {
        void onSymbolListLoaded(SymbolCatalog catalog, LabelData labelData);
    }
}
