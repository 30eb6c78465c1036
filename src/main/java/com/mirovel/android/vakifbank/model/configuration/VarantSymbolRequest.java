/*
 * Fetches the warrant symbol lists from the data server through the cached request flow. Parsing
 * turns the body into a VarantSymbolListMap for the warrant list currently stored, and saves that
 * map in settings as a side effect. The loaded, cached and failure callbacks do nothing.
 */
package com.mirovel.android.vakifbank.model.configuration;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import com.mirovel.android.vakifbank.ConfigHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class VarantSymbolRequest extends CachedRequest<Boolean> {

    private VarantSettings settings;

    protected VarantSymbolRequest(StringCacheStore cache, VarantSettings settings) {
        super(cache);
        this.settings = settings;
    }

    @Override
    public String getName() {
        return "VarantSymbolRequest";
    }

    @Override
    protected Boolean parse(String content) throws JSONException {
        JSONObject jsonObject = new JSONObject(content);
        VarantSymbolListMap symbolListMap = VarantSymbolListMap
                .parseForVarants(jsonObject, settings.getVarantMarketList());
        settings.setVarantSymbolListMap(symbolListMap);
        // The parse result is null, and CachedRequest puts it in the in-memory map; prepare then
        // finds null, so the request is sent again each time instead of being served from memory.
        return null;
    }

    @Override
    protected void onLoaded(Boolean model) {

    }

    @Override
    protected void onCached(UploadSnapshot uploadSnapshot) {

    }

    @Override
    protected String cacheKey() {
        return "getWarrantsBySymbol";
    }

    @Override
    protected void handleFailure(ResponseInfo responseInfo) {

    }

    public static VarantSymbolRequest create() {
        // Builds the request through the generated component, using the core module, the session
        // manager and the current configuration.
        DaggerConfigurationComponent.Builder builder = DaggerConfigurationComponent.builder();
        builder.setApplicationComponent(MirovelCore.getModule());
        builder.setNetworkModule(MirovelCore.getSessionManager());
        builder.setConfigModule(ConfigHolder.getConfiguration());
        return builder.build().get();
    }

    @Override
    protected RequestUrl getCachePolicy() {
        return RequestUrl.of(getServerUrls().getDataUrl(), "getWarrantsBySymbol.jsp");
    }

    @Override
    protected RequestParameters getRequestParameters() {
        // The form parameters report the app version, the settings and symbols versions, the
        // version code and the SDK version from getAppInfo() to the server.
        RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();
        formBuilder.addParameter("version", getAppInfo().getVersionName());
        formBuilder.addParameter("settingsversion", getAppInfo().getSettingsVersion());
        formBuilder.addParameter("symbolsversion", getAppInfo().getSymbolsVersion());
        formBuilder.addParameter("versioncode", getAppInfo().getVersionCode());
        formBuilder.addParameter("androidsdk", getAppInfo().getSdkVersion());
        return formBuilder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

}
