/*
 * Loads the app's remote settings document and turns it into stored configuration.
 * getRequestParameters describes the client to the server, and getExtraHeaders makes the call
 * conditional once connection URLs are known. On success, deliverSuccess hands the parsed JSON to
 * parseSettings. That method merges overrides and runs one parse method for each key present, each
 * saving its result in the persistent store. It then reloads everything through applyConfiguration
 * and calls onSettingsLoaded. On failure, stored settings are reapplied when available, otherwise
 * the callback gets the error, and setCallback must come first because each delivery path checks
 * for it.
 */
package app.settings.request;

import com.mirovel.android.core.configuration.model.ContractDictionary;
import com.mirovel.android.core.configuration.model.StringList;
import com.mirovel.android.core.configuration.model.SettingsMap;
import com.mirovel.android.core.configuration.model.DisplayOptions;
import com.mirovel.android.core.configuration.model.NewsTypeList;
import com.mirovel.android.core.configuration.model.ScreenFilter;
import com.mirovel.android.core.configuration.model.AppNotice;
import com.mirovel.android.core.configuration.model.GroupList;
import com.mirovel.android.core.configuration.model.UpdateNotice;
import com.mirovel.android.core.configuration.model.ScreenFilterList;
import com.mirovel.android.core.configuration.model.StringList2;
import com.mirovel.android.core.configuration.model.WatchlistConfig;
import com.mirovel.android.core.configuration.model.CodeDefinitionList;
import com.mirovel.android.core.configuration.model.DetailConfigList;
import com.mirovel.android.core.configuration.model.MarketList;
import com.mirovel.android.core.configuration.model.SymbolList;
import com.mirovel.android.core.configuration.model.ParameterMap;
import com.mirovel.android.core.configuration.trademodel.SelsaNoCollection;
import com.mirovel.android.core.configuration.trademodel.ColumnConfiguration;
import com.mirovel.android.core.configuration.trademodel.SelsaNoList;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderTypeList;
import com.mirovel.android.core.configuration.trademodel.feature.PriceTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ValidityTypeSetting;
import com.mirovel.android.core.utilities.model.NameValue;

import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import e.a.a.a.a0.json.JsonUtils;
import app.logging.LogFacade;
import app.logging.ServiceBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsRequest extends ServiceBase {

    /**
     * Protected, so instances come from subclasses or from this package.
     */
    protected SettingsRequest() {
    }

    /**
     * Guards the delivery paths and prepare. It throws IllegalStateException when setCallback has
     * not been called, before any parsing or storing happens.
     */
    private void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("Callback is null. Use setCallback method");
        }
    }

    /**
     * Built from the environment name alone, with no path segment added.
     */
    @Override
    public RequestUrl getCachePolicy() {
        return RequestUrl.of(getServerUrls().getEnvironmentName());
    }

    /**
     * Reloads each configuration group from what the parse methods saved, across label data,
     * symbol catalog and trade session. It must run after the saves in parseSettings.
     * deliverFailure also calls it to bring up settings stored by an earlier load.
     */
    protected void applyConfiguration() {
        getLabelData().reloadConnectionUrls();
        getLabelData().reloadNewsTypes();
        getLabelData().reloadMyPageColumns();
        getLabelData().reloadMyPageDefaults();
        getLabelData().reloadMarketColumns();
        getLabelData().reloadDetailList();
        getLabelData().reloadMarketList();
        getLabelData().reloadGroupList();
        getLabelData().reloadWarnings();
        getLabelData().reloadServerExtras();
        getSymbolCatalog().reloadPortfolioDefinitions();
        getSymbolCatalog().reloadDailyOrderDefinitions();
        getSymbolCatalog().reloadOrderTypes();
        getSymbolCatalog().reloadValidityTypes();
        getTradeSession().reloadViopBoards();
        getTradeSession().reloadTraderDefinitions();
    }

    /**
     * Receives the outcome; it stays null until setCallback is called, and checkCallback rejects
     * that state.
     */
    private SettingsCallback callback;

    public void setCallback(SettingsCallback settingsCallback) {
        callback = settingsCallback;
    }

    /**
     * With cached settings, a failure still counts as a load: stored data is reapplied and
     * onSettingsLoaded gets the stored server and force-update notices. The callback's onError is
     * reached only when no settings were ever cached.
     */
    @Override
    protected void deliverFailure(ResponseInfo info, String msg) {
        checkCallback();
        if (getStats().hasCachedSettings()) {
            applyConfiguration();
            onSettingsLoaded(getLabelData().getServerInfo(), getLabelData().getForceUpdateInfo());
        } else {
            callback.onError(info);
        }
    }

    /**
     * Any exception from parsing, storing or the subclass hooks is logged and routed to failParse.
     * That includes a JSONException when the required infolist key is absent.
     */
    @Override
    protected void deliverSuccess(ResponseInfo info, String msg) {
        checkCallback();

        try {
            JSONObject root = new JSONObject(msg);
            parseSettings(info, root);
            // The Last-Modified value is stored only after the whole document parsed. A failed
            // parse therefore leaves the previous timestamp for the next If-Modified-Since header.
            getStats().setSettingsLastModified(info.getLastModified());
        } catch (Exception e) {
            LogFacade.logThrowableWithMessage("SettingsRequest", "", e);
            failParse(msg);
        }
    }

    // Must be overridden by subclasses.
    protected void onSettingsLoaded(AppNotice serverInfo, UpdateNotice updateInfo) {
        // throw null raises a NullPointerException, so a subclass that doesn't override this fails
        // on both the success and cached-failure paths. On the success path deliverSuccess catches
        // it and calls failParse.
        throw null;
    }

    protected void parseConnectionUrls(JSONObject root) {
        ParameterMap values = ParameterMap.createFromJSON(root);
        getPersistentStore().saveObject(ParameterMap.class, "SP_CONNECTION_URLS", values);
    }

    /**
     * Stock and VIOP daily order definitions use the same collection type and differ only in their
     * store key, as do the two portfolio column definitions below.
     */
    protected void parseStockDailyOrders(JSONArray array) throws JSONException {
        SelsaNoCollection list = SelsaNoCollection.createFromJSON(array);
        getPersistentStore().saveObject(SelsaNoCollection.class, "SP_STOCK_DAILY_ORDER_DEFINITION", list);
    }

    protected void parseViopDailyOrders(JSONArray array) throws JSONException {
        SelsaNoCollection list = SelsaNoCollection.createFromJSON(array);
        getPersistentStore().saveObject(SelsaNoCollection.class, "SP_VIOP_DAILY_ORDER_DEFINITION", list);
    }

    protected void parseViopBoardList(JSONObject array) throws JSONException {
        ContractDictionary dict = ContractDictionary
                .createFromJSON(array);
        getPersistentStore().saveObject(ContractDictionary.class, "SP_VIOP_BOARD_LIST", dict);
    }

    protected void parseStockPortfolioDefinition(JSONObject array) throws JSONException {
        ColumnConfiguration def = ColumnConfiguration.createFromJSON(array);
        getPersistentStore().saveObject(ColumnConfiguration.class, "SP_STOCK_PORTFOLIO_DEFINITION", def);
    }

    protected void parseViopPortfolioDefinition(JSONObject array) throws JSONException {
        ColumnConfiguration def = ColumnConfiguration.createFromJSON(array);
        getPersistentStore().saveObject(ColumnConfiguration.class, "SP_VIOP_PORTFOLIO_DEFINITION", def);
    }

    /**
     * Order, condition and validity lists are each parsed from a JSON object, not an array, and
     * saved under their own key. A JSONException propagates up to deliverSuccess.
     */
    protected void parseStockOrderTypes(JSONObject array) throws JSONException {
        StockOrderTypeList list = StockOrderTypeList.parse(array);
        getPersistentStore().saveObject(StockOrderTypeList.class, "SP_STOCK_ORDER_TYPES", list);
    }

    protected void parseViopOrderTypes(JSONObject array) throws JSONException {
        ViopOrderTypeList list = ViopOrderTypeList.parse(array);
        getPersistentStore().saveObject(ViopOrderTypeList.class, "SP_VIOP_ORDER_TYPES", list);
    }

    protected void parseViopConditionTypes(JSONObject array) throws JSONException {
        ViopConditionTypeList list = ViopConditionTypeList.parse(array);
        getPersistentStore().saveObject(ViopConditionTypeList.class, "SP_VIOP_CONDITION_TYPES", list);
    }

    protected void parseStockValidityTypes(JSONObject array) throws JSONException {
        StockValidityTypeList list = StockValidityTypeList.parse(array);
        getPersistentStore().saveObject(StockValidityTypeList.class, "SP_STOCK_VALIDITIY_TYPES", list);
    }

    /**
     * The VIOP price and validity settings are built with create instead of parse, but are stored
     * the same way.
     */
    protected void parseViopPriceTypes(JSONObject array) throws JSONException {
        PriceTypeSetting list = PriceTypeSetting.create(array);
        getPersistentStore().saveObject(PriceTypeSetting.class, "SP_VIOP_PRICE_TYPES", list);
    }

    protected void parseViopValidityTypes(JSONObject array) throws JSONException {
        ValidityTypeSetting list = ValidityTypeSetting.create(array);
        getPersistentStore().saveObject(ValidityTypeSetting.class, "SP_VIOP_VALIDITY_TYPES", list);
    }

    /**
     * Empty hook for subclasses. It runs after all keys are stored but before applyConfiguration,
     * so stored data can still be adjusted before it is reloaded.
     */
    protected void onSettingsParsed(JSONObject root) throws JSONException {
    }

    /**
     * Each optional key is parsed only if present, so an absent key keeps whatever an earlier load
     * stored. Only infolist is required. The last three calls must stay in this order: the hook
     * sees stored data, applyConfiguration reloads it, and onSettingsLoaded reports it.
     */
    protected void parseSettings(ResponseInfo info, JSONObject root) throws JSONException {
        // Runs first so that values merged in from the overrides object are visible to every key
        // check below.
        mergeOverrides(root);

        if (root.has("warnList")) {
            parseWarnings(root.getJSONObject("warnList"));
        }

        if (root.has("connectionurls")) {
            parseConnectionUrls(root.getJSONObject("connectionurls"));
        }

        if (root.has("newsTypes")) {
            parseNewsTypes(root.getJSONArray("newsTypes"));
        }

        if (root.has("mypage")) {
            parseMyPageColumns(root.getJSONArray("mypage"));
        }

        if (root.has("mypageDefaults")) {
            parseMyPageDefaults(root.getJSONArray("mypageDefaults"));
        }

        if (root.has("columnlist")) {
            parseColumnList(root.getJSONArray("columnlist"));
        }

        if (root.has("detaillist")) {
            parseDetailList(root.getJSONArray("detaillist"));
        }

        if (root.has("marketlist")) {
            parseMarketList(root.getJSONArray("marketlist"));
        }

        if (root.has("grouplist")) {
            parseGroupList(root.getJSONArray("grouplist"));
        }

        if (root.has("stockPortfolioColumns")) {
            parseStockPortfolioDefinition(root.getJSONObject("stockPortfolioColumns"));
        }

        if (root.has("viopPortfolioColumns")) {
            parseViopPortfolioDefinition(root.getJSONObject("viopPortfolioColumns"));
        }

        if (root.has("stockDailyOrders")) {
            parseStockDailyOrders(root.getJSONArray("stockDailyOrders"));
        }

        if (root.has("viopDailyOrders")) {
            parseViopDailyOrders(root.getJSONArray("viopDailyOrders"));
        }

        if (root.has("stockOrderTypes")) {
            parseStockOrderTypes(root.getJSONObject("stockOrderTypes"));
        }

        if (root.has("stockValidityTypes")) {
            parseStockValidityTypes(root.getJSONObject("stockValidityTypes"));
        }

        if (root.has("viopOrderTypes")) {
            parseViopOrderTypes(root.getJSONObject("viopOrderTypes"));
        }

        if (root.has("viopValidityTypes")) {
            parseViopValidityTypes(root.getJSONObject("viopValidityTypes"));
        }

        if (root.has("viopPriceTypes")) {
            parseViopPriceTypes(root.getJSONObject("viopPriceTypes"));
        }

        if (root.has("viopConditionTypes")) {
            parseViopConditionTypes(root.getJSONObject("viopConditionTypes"));
        }

        // Without a broker list, trader definitions are reloaded from the store here;
        // applyConfiguration reloads them again at the end.
        if (root.has("brokerList")) {
            parseBrokerList(root.getJSONArray("brokerList"));
        } else {
            getTradeSession().reloadTraderDefinitions();
        }

        if (root.has("viopBoards")) {
            parseViopBoardList(root.getJSONObject("viopBoards"));
        }

        // A converter inside extras is parsed later by parseExtras and replaces what this
        // top-level one set.
        if (root.has("converter")) {
            parseConverter(root.getJSONObject("converter"));
        }

        // Both methods read the same extras object; the license groups are handled apart from the
        // other extras fields.
        if (root.has("extras")) {
            parseExtras(root.getJSONObject("extras"));
            parsePortfolioLicenseGroups(root.getJSONObject("extras"));
        }

        // getJSONObject throws when infolist is missing. The whole load then fails even though the
        // keys above were already stored.
        AppNotice notice = parseServerInfo(root.getJSONObject("infolist"));

        // optJSONObject yields null when forceUpdate is absent, and parseForceUpdateInfo turns
        // that into an empty notice.
        UpdateNotice updateInfo = parseForceUpdateInfo(root.optJSONObject("forceUpdate"));

        onSettingsParsed(root);
        applyConfiguration();
        onSettingsLoaded(notice, updateInfo);
    }

    protected void parseGroupList(JSONArray array) throws JSONException {
        GroupList list = GroupList.createFromJSON(array);
        getPersistentStore().saveObject(GroupList.class, "SP_GROUP_LIST", list);
    }

    protected void parseWarnings(JSONObject root) {
        SettingsMap map = SettingsMap.createFromJSON(root);
        getPersistentStore().saveObject(SettingsMap.class, "SP_WARNING_MAP", map);
    }

    protected void parseColumnList(JSONArray obtainArray) throws JSONException {
        ScreenFilterList list = ScreenFilterList
                .createFromArray(obtainArray);
        getPersistentStore().saveObject(ScreenFilterList.class, "SP_MARKET_COLUMN_DEFINITION_LIST", list);
    }

    protected void parseDetailList(JSONArray obtainArray) throws JSONException {
        DetailConfigList list = DetailConfigList
                .createFromJSON(obtainArray);
        getPersistentStore().saveObject(DetailConfigList.class, "SP_DETAIL_LIST", list);
    }

    protected void parseMarketList(JSONArray obtainArray) throws JSONException {
        MarketList list = MarketList
                .createFromJSON(obtainArray);
        getPersistentStore().saveObject(MarketList.class, "SP_MARKET_LIST", list);
    }

    protected void parseMyPageDefaults(JSONArray obtainArray) throws JSONException {
        SymbolList defaultList = SymbolList.createFromJSON(obtainArray);
        getPersistentStore().saveObject(SymbolList.class, "SP_MY_PAGE_DEFAULTS", defaultList);
    }

    /**
     * Picks the branch by the device info string: "ANDROID" reads the Android-Smartphone entry and
     * "TABLET" the Android-Tablet entry. Any other value, or a null object, gives an empty notice.
     * A present forceUpdate object lacking the matching entry throws JSONException. The result is
     * saved in every case, so an empty notice replaces an older one.
     */
    protected UpdateNotice parseForceUpdateInfo(JSONObject obtainJSONObject) throws JSONException {
        UpdateNotice obj;
        if (obtainJSONObject != null && getDeviceInfo().equals("ANDROID")) {
            JSONObject holder = obtainJSONObject.getJSONObject("Android-Smartphone");
            obj = UpdateNotice.createFromJSON(holder);
        } else if (obtainJSONObject != null && getDeviceInfo().equals("TABLET")) {
            JSONObject holder = obtainJSONObject.getJSONObject("Android-Tablet");
            obj = UpdateNotice.createFromJSON(holder);
        } else {
            obj = UpdateNotice.createEmpty();
        }
        getPersistentStore().saveObject(UpdateNotice.class, "SP_FORCE_UPDATE_INFO", obj);
        return obj;
    }

    /**
     * Besides the notice, records the app version code that fetched these settings and the
     * notice's CSV value as the settings version.
     */
    protected AppNotice parseServerInfo(JSONObject object) throws JSONException {
        AppNotice notice = AppNotice
                .createFromJSON(object);
        getPersistentStore().saveObject(AppNotice.class, "SP_SERVER_INFO", notice);

        getPersistentStore().putNumber(Integer.class, "SP_SETTINGS_VERSION_CODE", getAppInfo().getVersionCode());
        getPersistentStore().putNumber(Integer.class, "SP_SETTINGS_VERSION", notice.getCsvValue());

        // optString defaults to "1", so a missing flag means show. For example, "showMads":"0"
        // stores false, while no showMads key stores true; any value other than "1" stores false.
        getPersistentStore().putBoolean(Boolean.class, "SP_SHOW_BANNER", "1".equals(object.optString("showMads", "1")));
        getPersistentStore().putBoolean(Boolean.class, "SP_SHOW_INTERSTITIAL", "1".equals(object.optString("showFSBanner", "1")));

        LogFacade.logTagged("ShowBanner", String.valueOf(object.optString("showMads", "1").equals("1")));
        LogFacade.logTagged("ShowInterstitial", String.valueOf(object.optString("showFSBanner", "1").equals("1")));

        return notice;
    }

    /**
     * Prefers symbolList and falls back to currencies only when symbolList is absent or not an
     * array. Converter symbols and converter currencies are then each built by their own call from
     * that one array. If neither key holds an array, nothing changes.
     */
    protected void parseConverter(JSONObject converter) throws JSONException {
        if (converter.has("symbolList") || converter.has("currencies")) {

            JSONArray symbolList = converter.optJSONArray("symbolList");

            if (symbolList == null) {
                symbolList = converter.optJSONArray("currencies");
            }

            if (symbolList != null) {
                getLabelData().setConverterSymbols(CodeDefinitionList.createFromJSON(symbolList));

                getLabelData().setConverterCurrencies(CodeDefinitionList.createFromJSON(symbolList));
            }
        }
    }

    /**
     * Saves the whole list once, then each broker separately under SP_TRADER_DEFINITION_SINGLE
     * plus its trader id. A broker with id 7 goes to SP_TRADER_DEFINITION_SINGLE7, and two brokers
     * with the same id share one key.
     */
    protected void parseBrokerList(JSONArray brokers) throws JSONException {
        SelsaNoList definitions = SelsaNoList.create(brokers);
        getPersistentStore().saveObject(SelsaNoList.class, "SP_TRADER_DEFINITION_LIST_BASIC", definitions);

        for (int i = 0; i < brokers.length(); i++) {

            JSONObject broker = brokers.getJSONObject(i);

            // Only the first broker in the array is created with the flag set, so the server's
            // ordering decides which one that is.
            SelsaNo2 brokerDef = SelsaNo2.create(broker, i == 0);

            // Values from the current trade definitions are merged into this entry before it is
            // saved.
            brokerDef.mergeFrom(getTradeDefinitions());
            getPersistentStore().saveObject(SelsaNo2.class, "SP_TRADER_DEFINITION_SINGLE" + brokerDef.getTraderId(), brokerDef);
        }
    }

    protected void parseMyPageColumns(JSONArray data) throws JSONException {
        ScreenFilter screenFilter = ScreenFilter.createFromArray(data);
        getPersistentStore().saveObject(ScreenFilter.class, "SP_MY_PAGE_COLUMN_DEFINITION", screenFilter);
    }

    /**
     * Reached only from parseExtras through mypageOther. It uses the same type as the my-page
     * columns but a separate key.
     */
    protected void parseStockOtherColumns(JSONArray data) throws JSONException {
        ScreenFilter screenFilter = ScreenFilter.createFromArray(data);
        getPersistentStore().saveObject(ScreenFilter.class, "SP_MY_PAGE_ALTERNATIVE_COLUMN_DEFINITION", screenFilter);
    }

    protected void parseNewsTypes(JSONArray data) throws JSONException {
        NewsTypeList list = NewsTypeList.createFromJSON(data);
        getPersistentStore().saveObject(NewsTypeList.class, "SP_NEWS_TYPE_LIST", list);
    }

    /**
     * The overrides key is read from app info; when the document lacks it, nothing is merged. The
     * same object is returned, and parseSettings ignores the return value.
     */
    protected JSONObject mergeOverrides(JSONObject data) throws JSONException {
        if (data.has(getAppInfo().getOverridesKey())) {
            JSONObject overrides = data.getJSONObject(getAppInfo().getOverridesKey());
            JsonUtils.merge(data, overrides);
        }

        return data;
    }

    @Override
    public String getName() {
        return "SettingsRequest";
    }

    /**
     * Each field is optional and handled on its own. mainSummary and newsDetailFixes go straight
     * to label data rather than to the persistent store.
     */
    protected void parseExtras(JSONObject extras) throws JSONException {
        String extrasStr = extras.toString();

        // The raw extras text is stored before the individual fields are parsed.
        getPersistentStore().putString(String.class, "SP_SERVER_EXTRAS", extrasStr);

        if (extras.has("mainSummary")) {
            getLabelData().setMainSummary(WatchlistConfig.createFromJSON(extras.getJSONObject("mainSummary")));
        }

        if (extras.has("newsDetailFixes")) {
            getLabelData().setNewsDetailFixes(DisplayOptions.createFromJSON(extras.getJSONObject("newsDetailFixes")));
        }

        if (extras.has("converter")) {
            parseConverter(extras.getJSONObject("converter"));
        }

        if (extras.has("viopTradeExceptionBoards")) {
            StringList list = StringList.createFromJSON(extras.getJSONArray("viopTradeExceptionBoards"));
            getPersistentStore().saveObject(StringList.class, "SP_VIOP_EXCEPTION_BOARD_LIST", list);
        }

        if (extras.has("mypageOther")) {
            parseStockOtherColumns(extras.getJSONArray("mypageOther"));
        }
    }

    protected void parsePortfolioLicenseGroups(JSONObject extras) throws JSONException {
        if (extras.has("portfoyGroups")) {
            StringList2 list = StringList2.createFromArray(extras.getJSONArray("portfoyGroups"));
            getPersistentStore().saveObject(StringList2.class, "SP_PORTFOLIO_LICENSE_GROUPS", list);
        }
    }

    /**
     * Sends the version name, the settings and symbols versions, the version code, the SDK level
     * and the API version. SymbolListRequest sends the same set without apiv.
     */
    @Override
    public RequestParameters getRequestParameters() {
        RequestParameters.FormBuilder fb = RequestParameters.newFormBuilder();
        fb.addParameter("version", getAppInfo().getVersionName());
        fb.addParameter("settingsversion", getAppInfo().getSettingsVersion());
        fb.addParameter("symbolsversion", getAppInfo().getSymbolsVersion());
        fb.addParameter("versioncode", getAppInfo().getVersionCode());
        fb.addParameter("androidsdk", getAppInfo().getSdkVersion());
        fb.addParameter("apiv", getAppInfo().getApiVersion());
        return fb.build();
    }

    /**
     * On Vert.x servers this uses the non-encrypted Vert.x type, where SymbolListRequest uses the
     * plain Vert.x type.
     */
    @Override
    public RequestType getRequestType() {
        return getAppInfo().isVertx() ? RequestType.MOBILE_SERVER_VERTX_NOT_ENCRYPTED : RequestType.MOBILE_SERVER;
    }

    /**
     * Reports success to the callback at this step; deliverSuccess itself never calls onSuccess.
     */
    @Override
    public void prepare(UploadSnapshot out) {
        checkCallback();

        callback.onSuccess();
    }

    /**
     * The conditional header is added only when connection URLs are already loaded; with none, the
     * request asks for the full document. The timestamp is the one stored by deliverSuccess.
     */
    @Override
    protected List<NameValue> getExtraHeaders() {
        List<NameValue> extraHeaders = new ArrayList<>();
        if (!getServerUrls().getConnectionUrls().isEmpty()) {
            LogFacade.info("SettingsRequest", "Adding if-modified-since");
            extraHeaders.add(NameValue.of("If-Modified-Since", getStats().getSettingsLastModified()));
        } else {
            LogFacade.info("SettingsRequest", "Not-Adding if-modified-since: URLs are empty");
        }
        return extraHeaders;
    }
}
