/*
 * Fetches quotes for the symbols of one saved my-page group and reports them to a MyPageCallback.
 * setPortfolioKey chooses the group, which is read from the user cache; canRun lets the request
 * run only while that group holds symbols. requestPortfolio first delivers the cached model in
 * group order, resets the server time and captures the real-time code string. Each successful
 * response then updates the model, merges any pending signals once, and stores the server time
 * that is sent back with the next request.
 */
package app.market.providers;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestModule;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import license.list.RecentSymbols;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import app.trade.config.LabelData;
import app.trade.config.UserCache;
import app.util.StringUtils;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.signals.model.Signal;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPageRequest extends ServiceBase implements MyPageRequestContract {

    /**
     * 20 indexed slots for field names; unlike the market request, access to them here is not
     * synchronized.
     */
    private final String[] fieldNames;
    protected UserCache store;
    /**
     * Server time echoed back as the time parameter; it is "0" before the first response and again
     * after requestPortfolio.
     */
    protected String serverTime = "0";
    protected SymbolDataCollection model;
    protected RecentSymbols portfolioBuilder;
    protected MyPageCallback callback;
    private int fieldCount = 0;
    /**
     * defaultFields only seed the duplicate check, so tke, clo and las are never appended;
     * extraFields come from addField.
     */
    private Set<String> defaultFields, extraFields;
    /**
     * Signals waiting to be merged into the next successful response; null means none are pending.
     */
    private List<Signal> signals = null;
    /**
     * Real-time code string from portfolioBuilder, captured by requestPortfolio and sent as the
     * realtime parameter.
     */
    private String portfolioParameters;
    private boolean overrideFlag = false;
    /**
     * Selects the group in the user cache's my-page list; canRun, buildParams and requestPortfolio
     * all read it.
     */
    private String portfolioKey;

    protected MyPageRequest(UserCache storage, LabelData config, SymbolDataCollection marketModel, RecentSymbols builder) {
        this.store = storage;
        this.model = marketModel;
        this.portfolioBuilder = builder;
        // Labels are applied to the model once, at construction.
        marketModel.updateLabels(config);
        fieldNames = new String[20];
        defaultFields = new HashSet<>(Arrays.asList("tke", "clo", "las"));

        extraFields = new HashSet<>();
    }

    /**
     * Each call builds a new component and a new request with default page and request modules and
     * the app's core module.
     */
    public static MyPageRequest create() {
        MarketPageComponent.MarketPageBuilder builder = MarketPageComponent.builder();
        builder.setHelper(new RequestModule());
        builder.setPageModule(new PageModuleProvider());
        builder.setContext(MirovelCore.getModule());
        return builder.build().get();
    }

    @Override
    public RequestUrl getCachePolicy() {
        return RequestUrl.of(getAppInfo().isVertx() ? getServerUrls().getVertxUrl() : getServerUrls().getDataUrl(), "getSymbolsByName.jsp");
    }

    @Override
    public boolean canRun() {
        // The request runs only while the selected group holds at least one symbol.
        return store.getMyPageList().getSymbolGroup(portfolioKey).size() > 0;
    }

    protected void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("Callback is null. Use setCallback() method");
        }
    }

    /**
     * Same joining as the market request but without cod and gro: indexed names 0 to fieldCount-1,
     * then extras, skipping nulls, defaults and repeats. Example: with fieldCount 3, slots "abc",
     * null and "clo", and extra "def", the result is "abc,def".
     */
    protected String buildFieldList() {
        String fieldString;
        String builder = "";
        Set<String> staticFields = new HashSet(defaultFields);
        for (int i = 0; i < fieldCount; i++) {
            if (i < fieldNames.length
                    && fieldNames[i] != null
                    && !staticFields.contains(fieldNames[i])) {
                builder = builder + fieldNames[i] + ",";
                staticFields.add(fieldNames[i]);
            }
        }
        if (!extraFields.isEmpty()) {
            for (String field : extraFields) {
                if (!staticFields.contains(field)) {
                    builder += field + ",";
                    staticFields.add(field);
                }
            }
        }
        fieldString = builder;
        if (!fieldString.isEmpty()) {
            // remove extra ',' at last
            fieldString = fieldString.substring(0, fieldString.length() - 1);
        }
        return fieldString;
    }

    protected RequestParameters.FormBuilder buildParams() {
        // The code string comes from the selected group; if it or the field list is empty,
        // IllegalArgumentException is thrown before the form is built.
        String codeString = store.getMyPageList().getSymbolGroup(portfolioKey).getCodes(150, getAppInfo().isVertx());
        String fieldList = buildFieldList();
        if (StringUtils.isEmpty(codeString) || StringUtils.isEmpty(fieldList)) {
            throw new IllegalArgumentException("Sembol listesi ve/veya field listesi boş olamaz");
        }

        RequestParameters.FormBuilder form = RequestParameters.newFormBuilder();
        form.addParameter("stcs", codeString);
        // portfolioParameters stays null until requestPortfolio has run.
        form.addParameter("realtime", portfolioParameters);
        form.addParameter("time", serverTime);
        form.addParameter("fields", buildFieldList());
        return form;
    }

    @Override
    public void setFieldCount(int fieldLimit) {
        // Stored as given, so the argument is an exclusive count: setFieldCount(2) reads slots 0
        // and 1, while the market request would also read slot 2.
        fieldCount = fieldLimit;
    }

    @Override
    public void setPortfolioKey(String key) {
        this.portfolioKey = key;
    }

    @Override
    protected void deliverSuccess(ResponseInfo meta, String body) {
        checkCallback();
        try {
            JSONObject json = new JSONObject(body);
            // The time is stored before the list is read, so a body missing "l" still updates it
            // before the parse failure.
            serverTime = json.getString("z");
            JSONArray list = json.getJSONArray("l");
            // false is passed for the market override; the merged items then receive any pending
            // signals before the callback sees them.
            callback.onSymbolsLoaded(meta, mergeSignals(this.model.updateFromJson(getSymbolCatalog(), list, false, overrideFlag, getLabelData().getLabels())));
        } catch (JSONException e) {
            LogFacade.logThrowableWithMessage("MyPageRequestImpl", "", e);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", meta.getLastModified());
        }
    }

    @Override
    public void requestPortfolio() {
        checkCallback();
        SymbolDataCollection sdc = model;
        callback.onSymbolsLoaded(ResponseInfo.ofSuccess(), sdc.reorderBySymbols(store.getMyPageList().getSymbolGroup(portfolioKey)));
        serverTime = "0";
        portfolioParameters = portfolioBuilder.toCodeString();
        LogFacade.info("MyPageRequestImpl", "portfolioPamaterString: " + portfolioParameters);
    }

    @Override
    public RequestParameters getRequestParameters() {
        // On a vertx connection, the first full request also refreshes the my-page symbols from
        // the catalog and updates them for vertx.
        if (getAppInfo().isVertx() && "0".equals(serverTime)) {
            store.getMyPageSettings().updatePrices(getSymbolCatalog());
            store.getMyPageSettings().updateSymbols();
        }

        return buildParams().build();
    }

    @Override
    public RequestType getRequestType() {
        return getAppInfo().isVertx() ? RequestType.MOBILE_SERVER_VERTX : RequestType.MOBILE_SERVER;
    }

    @Override
    public void setFieldAt(int index, String value) {
        // Indexes of 20 or more are ignored; a negative index is not checked and throws
        // ArrayIndexOutOfBoundsException.
        if (index < fieldNames.length) {
            fieldNames[index] = value;
        }
    }

    @Override
    protected void deliverFailure(ResponseInfo meta, String body) {
        // A failure response is reported through onComplete rather than onError.
        checkCallback();
        callback.onComplete(meta);
    }

    /**
     * Adds signal data to each item whose cloud code matches a signal's symbol and flags those
     * items; the cost grows with signals times items.
     */
    private List<SymbolDataItem> mergeSignals(List<SymbolDataItem> symbolDataItems) {
        if (signals != null) {
            // copy signal data into the items with the same cloud code
            for (Signal signal : signals) {
                for (SymbolDataItem symbolDataItem : symbolDataItems) {
                    if (symbolDataItem.getCloudCode().equals(signal.getSymbol().getCloudCode())) {
                        symbolDataItem.mergeIfNotContains(signal.getDataMap());
                    }
                }
            }

            // mark the items that have a signal
            for (SymbolDataItem item : symbolDataItems) {
                boolean hasSignal = false;
                for (Signal signal : signals) {
                    if (signal.getSymbol().getCloudCode().equals(item.getCloudCode())) {
                        hasSignal = true;
                    }
                }
                if (hasSignal) {
                    item.setHasSignalData(true);
                }
            }

            // signals are applied only once
            signals = null;
        }

        return symbolDataItems;
    }

    @Override
    public void addField(String s) {
        extraFields.add(s);
    }

    @Override
    public void setSignals(List<Signal> signals) {
        // The list is kept until the next successful response consumes it.
        this.signals = signals;
    }

    @Override
    public void setCallback3(MyPageCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void prepare(UploadSnapshot error) {
        checkCallback();
        callback.onError(error);
    }

    @Override
    public String getName() {
        return "MyPageRequestImpl";
    }
}
