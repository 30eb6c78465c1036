/*
 * Describes a status request sent as a form to checkStatus.jsp on the data server, and applies its
 * JSON reply to cached app state. Extra name-value pairs become form parameters. On success,
 * deliverSuccess walks the reply's optional sections, each handled by a parse method that updates
 * a cached model and saves it. It then sets the banner flags and reports the completion time to
 * the callback. Any exception along the way becomes a parse failure; network failures go straight
 * to the callback's onResponse.
 */
package e.a.a.a.y.checkstatus.request;

import app.mirovel.core.MirovelCore;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import e.a.a.a.y.checkstatus.params.CheckStatusParams;
import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.storage.PersistentStore;
import app.trade.config.AccountManager;
import com.mirovel.android.core.configuration.model.AppNotice;
import com.mirovel.android.core.configuration.model.LevelSettings;
import com.mirovel.android.core.configuration.model.MarketList;
import com.mirovel.android.core.configuration.model.ModulePermissionMap;
import com.mirovel.android.core.configuration.model.NewsTypeList;
import com.mirovel.android.core.configuration.model.StringList2;
import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckStatusRequest extends ServiceBase {

    private AccountManager appSettings;
    /**
     * Nothing in this class removes entries, so every added pair is sent again on each later run
     * of the same request.
     */
    private List<NameValue> extraParams;
    /**
     * Must be set before the request runs; prepare, deliverSuccess and deliverFailure all call it
     * without a null check.
     */
    private CheckStatusCallback callback;

    protected CheckStatusRequest(AccountManager settings) {
        super();
        this.appSettings = settings;
        extraParams = new ArrayList<>();
    }

    /**
     * Builds a new request on each call through its component, which injects core and request
     * dependencies after construction.
     */
    public static CheckStatusRequest create() {
        DaggerCheckStatusRequestComponent.Builder builder = DaggerCheckStatusRequestComponent.builder();
        builder.module(MirovelCore.getRequestModule());
        builder.appComponent(MirovelCore.getModule());
        return builder.build().get();
    }

    @Override
    public RequestUrl getCachePolicy() {
        return RequestUrl.of(getServerUrls().getDataUrl(), "checkStatus.jsp");
    }

    @Override
    public RequestParameters getRequestParameters() {
        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        // Pairs are added in list order, and a repeated name is passed on as a separate addition.
        for (int i = 0; i < extraParams.size(); i++) {
            builder.addParameter(extraParams.get(i).getName(), extraParams.get(i).getValue());
        }
        return builder.build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    public void addExtraParams(NameValue nameValue) {
        extraParams.add(nameValue);
    }

    public void setCallback(CheckStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * If there is no cached list, nothing is updated or saved; the server info and market list
     * parsers behave the same way.
     */
    protected void parseNewsTypes(JSONArray value) throws JSONException {
        NewsTypeList model = getLabelData().getNewsTypeList();

        if (model != null) {
            model.updateFromJSON(value);
            getPersistentStore().saveObject(NewsTypeList.class, "SP_NEWS_TYPE_LIST", model);
        }
    }

    protected void parseServerInfo(JSONObject serverInfo) {
        AppNotice model = getLabelData().getServerInfo();

        if (model != null) {
            model.parseMessage(serverInfo);
            getPersistentStore().saveObject(AppNotice.class, "SP_SERVER_INFO", model);
        }
    }

    /**
     * Writes into the same model and key as parseServerInfo; deliverSuccess runs this one first,
     * so a messageTemplate section is applied on top of infolist.
     */
    protected void parseInfoList(JSONObject infoList) {
        AppNotice model = getLabelData().getServerInfo();

        if (model != null) {
            model.updateFromJSON(infoList);
            getPersistentStore().saveObject(AppNotice.class, "SP_SERVER_INFO", model);
        }
    }

    protected void parseMarketList(JSONArray value) throws JSONException {
        MarketList model = getLabelData().getMarketList();

        if (model != null) {
            model.updateFromJSON(value);
            getPersistentStore().saveObject(MarketList.class, "SP_MARKET_LIST", model);
        }
    }

    protected void parsePermissions(JSONObject permissions) throws JSONException {
        ModulePermissionMap model = getLabelData().getModulePermissions();

        // Unlike the other parsers, a missing cached model is created from the JSON, so the
        // permission map is always saved.
        if (model == null) {
            model = ModulePermissionMap.createFromJSON(permissions);
        } else {
            model.fromJSON(permissions);
        }

        getPersistentStore().saveObject(ModulePermissionMap.class, "SP_MODULE_PERMISSON", model);

        // Licenses are likewise updated in place or created, then set back on the user cache in
        // both cases.
        if (permissions.has("licenses")) {
            LevelSettings unionLevelSettings = getUserCache().getUserLicenseList();
            if (unionLevelSettings != null) {
                unionLevelSettings.fromJSON(permissions.getJSONObject("licenses"));
            } else {
                unionLevelSettings = LevelSettings.createFromJSON(permissions.getJSONObject("licenses"));
            }
            getUserCache().setUserLicenseList(unionLevelSettings);
        }
    }

    protected void parsePortfolioGroups(JSONObject permissions) throws JSONException {
        // Reads the array from the extras section; without that key nothing is stored and any
        // earlier saved list stays.
        if (permissions.has("portfoyGroups")) {
            StringList2 model = StringList2.createFromArray(permissions.getJSONArray("portfoyGroups"));
            getPersistentStore().saveObject(StringList2.class, "SP_PORTFOLIO_LICENSE_GROUPS", model);
        }
    }

    protected void parseExtras(JSONObject extras) throws JSONException {
        Iterator<String> keys = extras.keys();
        // Values are read with optString, so each is stored as text. Keys not present in extras
        // keep their old values, and the cache is saved once after the loop.
        CheckStatusParams params = getUserCache().getCheckStatus();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, extras.optString(key));
        }
        getUserCache().saveCheckStatus();
    }

    @Override
    public void prepare(UploadSnapshot info) {
        LogFacade.info("CheckStatusRequest", "checkStatusRequestStart");
        // The only start notification; the helper just logs it.
        callback.onStart();
    }

    @Override
    protected void deliverSuccess(ResponseInfo info, String body) {
        try {
            // Sections are handled in a fixed order and saved as they go. An exception part-way
            // leaves earlier sections stored, while later ones and the completion callback are
            // skipped.
            JSONObject object = new JSONObject(body);
            if (object.has("marketlist")) {
                parseMarketList(object.getJSONArray("marketlist"));
            }
            if (object.has("newsTypes")) {
                parseNewsTypes(object.getJSONArray("newsTypes"));
            }
            if (object.has("infolist")) {
                parseInfoList(object.getJSONObject("infolist"));
            }
            if (object.has("permissions")) {
                parsePermissions(object.getJSONObject("permissions"));
            }
            if (object.has("imkbTime")) {
                String string = object.getString("imkbTime");
                getPersistentStore().putString(String.class, "SP_BIST_TIME", string);
            }
            if (object.has("serverTime")) {
                String string = object.getString("serverTime");
                getPersistentStore().putString(String.class, "SP_SERVER_TIME", string);
            }
            if (object.has("isSecondSession")) {
                boolean secondSession = object.getBoolean("isSecondSession");
                PersistentStore store = getPersistentStore();
                // Second session is stored as 2, otherwise 1
                int session = secondSession ? 2 : 1;
                store.putNumber(Integer.class, "SP_SESSION", Integer.valueOf(session));
            }
            if (object.has("extras")) {
                JSONObject extras = object.getJSONObject("extras");
                parseExtras(extras);
                parsePortfolioGroups(extras);
            }
            if (object.has("messageTemplate")) {
                parseServerInfo(object.getJSONObject("messageTemplate"));
            }
            // A missing flag counts as on: an absent showMads gives true, while "0" or any other
            // text gives false.
            appSettings.setShowBanner("1".equals(object.optString("showMads", "1")));
            appSettings.setShowInterstitial("1".equals(object.optString("showFSBanner", "1")));
            LogFacade.logTagged("ShowBanner", String.valueOf(object.optString("showMads", "1").equals("1")));
            LogFacade.logTagged("ShowInterstitial", String.valueOf(object.optString("showFSBanner", "1").equals("1")));
            // Reached only when every present section parsed; the helper stores this time, which
            // delays the next refresh.
            callback.onChartComplete(System.currentTimeMillis());
        } catch (Exception e) {
            LogFacade.logThrowableWithMessage("CheckStatusRequest", "", e);
            // Reports FAIL_PARSE through fail with the response's last-modified value, instead of
            // calling the callback directly.
            fail(ErrorCode.FAIL_PARSE, 0, "", "", info.getLastModified(), e);
        }
    }

    @Override
    protected void deliverFailure(ResponseInfo info, String body) {
        LogFacade.info("CheckStatusRequest", "checkStatusRequestNetworkError");
        // Network errors skip parsing and hand the response info to the callback, which the helper
        // turns into an error code for its listener.
        callback.onResponse(info);
    }

    @Override
    public String getName() {
        return "CheckStatusRequest";
    }

    @Override
    public String getTag() {
        return "CheckStatusRequest";
    }
}
