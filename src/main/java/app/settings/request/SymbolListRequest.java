/*
 * Downloads the symbol list from getAllSymbolNames.jsp on either the Vert.x or the data server URL
 * and stores the search markets and symbols. It then notifies the catalog observer, the callback
 * and any symbol list listener. deliverSuccess reads the version, the m array and the s object in
 * that order, and a missing m or s aborts through failParse. On failure, cached symbols or a
 * non-empty in-memory catalog still produce onSuccess.
 */
package app.settings.request;

import com.mirovel.android.core.configuration.model.SearchMarketList;
import com.mirovel.android.core.configuration.model.SymbolCollection;
import com.mirovel.android.core.utilities.model.NameValue;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import app.trade.config.SymbolCatalog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolListRequest extends ServiceBase {

    /**
     * Catalog handed to the observer after each load and checked for symbols when nothing is
     * cached.
     */
    private SymbolCatalog settings;

    protected SymbolListRequest(SymbolCatalog settings) {
        this.settings = settings;
    }

    private void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("Callback is null. Use setCallback method");
        }
    }

    /**
     * Obtains the instance from a WatchlistComponent built from the core module and session
     * manager rather than from the constructor.
     */
    public static SymbolListRequest create() {
        WatchlistComponent.Builder builder = WatchlistComponent.builder();
        builder.setAppModule(MirovelCore.getModule());
        builder.setNetworkModule(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    @Override
    public RequestUrl getCachePolicy() {
        String symbolsUrl = getAppInfo().isVertx() ? getServerUrls().getVertxUrl() : getServerUrls().getDataUrl();
        return RequestUrl.of(symbolsUrl, "getAllSymbolNames.jsp");
    }

    private SymbolListCallback callback;

    public void setCallback(SymbolListCallback symbolListCallback) {
        callback = symbolListCallback;
    }

    /**
     * With cached symbols the failure is handled like a load: the observer and listener are
     * notified and onSuccess is called.
     */
    @Override
    protected void deliverFailure(ResponseInfo info, String msg) {
        checkCallback();
        if (getStats().hasCachedSymbols()) {
            getUserCache().getSymbolCatalogObserver().onCatalogChanged(settings);
            if (getLabelData().getSymbolListListener() != null) {
                getLabelData().getSymbolListListener().onSymbolListLoaded(getSymbolCatalog(), getLabelData());
            }

            callback.onSuccess();
        } else {
            notifyCallback(info);
        }
    }

    @Override
    protected void deliverSuccess(ResponseInfo info, String msg) {
        checkCallback();

        try {
            JSONObject response = new JSONObject(msg);

            // optInt stores 0 when the response has no v.
            getPersistentStore().putNumber(Integer.class, "SP_SYMBOL_VERSION", response.optInt("v"));

            JSONArray searchMarketList = response.getJSONArray("m");

            parseSearchMarketList(searchMarketList);

            JSONObject symbolsMap = response.getJSONObject("s");

            parseSymbolList(symbolsMap);

            getUserCache().getSymbolCatalogObserver().onCatalogChanged(settings);

            // onSuccess runs before the Last-Modified time is saved and before the listener is
            // told.
            callback.onSuccess();

            getStats().setSymbolsLastModified(info.getLastModified());

            if (getLabelData().getSymbolListListener() != null) {
                getLabelData().getSymbolListListener().onSymbolListLoaded(getSymbolCatalog(), getLabelData());
            }

        } catch (Exception e) {
            LogFacade.logThrowableWithMessage("SymbolListRequest", "", e);
            failParse(msg);
        }
    }

    /**
     * Falls back on the in-memory catalog: with one or more symbols the caller still gets
     * onSuccess, and with zero it gets onError.
     */
    private void notifyCallback(ResponseInfo info) {
        if (settings.getSymbols().size() > 0) {
            callback.onSuccess();
        } else {
            callback.onError(info);
        }
    }

    protected void parseSearchMarketList(JSONArray array) throws JSONException {
        SearchMarketList marketList = SearchMarketList.createFromArray(array);
        getPersistentStore().saveObject(SearchMarketList.class, "SP_SEARCH_MARKET_LIST", marketList);
    }

    protected void parseSymbolList(JSONObject obtainJSONObject) throws JSONException {
        SymbolCollection symbolList = SymbolCollection
                .createFromJSON(obtainJSONObject, getLabelData());
        getPersistentStore().saveObject(SymbolCollection.class, "PD_SYMBOL_LIST", symbolList);
    }

    @Override
    public String getName() {
        return "SymbolListRequest";
    }

    /**
     * Nothing to prepare here; the callback is driven only from the delivery methods.
     */
    @Override
    public void prepare(UploadSnapshot out) {
    }

    /**
     * Unlike SettingsRequest, the conditional header is always sent, using the stored symbols
     * timestamp.
     */
    @Override
    protected List<NameValue> getExtraHeaders() {
        List<NameValue> extraHeaders = new ArrayList<>();
        extraHeaders.add(NameValue.of("If-Modified-Since", getStats().getSymbolsLastModified()));
        return extraHeaders;
    }

    @Override
    public RequestParameters getRequestParameters() {
        RequestParameters.FormBuilder fb = RequestParameters.newFormBuilder();
        fb.addParameter("version", getAppInfo().getVersionName());
        fb.addParameter("settingsversion", getAppInfo().getSettingsVersion());
        fb.addParameter("symbolsversion", getAppInfo().getSymbolsVersion());
        fb.addParameter("versioncode", getAppInfo().getVersionCode());
        fb.addParameter("androidsdk", getAppInfo().getSdkVersion());
        return fb.build();
    }

    @Override
    public RequestType getRequestType() {
        return getAppInfo().isVertx() ? RequestType.MOBILE_SERVER_VERTX : RequestType.MOBILE_SERVER;
    }
}
