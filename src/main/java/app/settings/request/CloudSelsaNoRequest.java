/*
 * Requests the broker search endpoint filtered to ACTIVE status, parses the JSON array reply into
 * an ExchangeCodeList and saves it in the persistent store. It reports the outcome to an optional
 * CloudTraderListener. Instances come from create, which wires dependencies through
 * CloudSelsaNoComponent, and the overrides supply the URL and request type and handle success,
 * failure and prepare.
 */
package app.settings.request;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import app.util.StringUtils;
import com.mirovel.android.core.configuration.model.ExchangeCodeList;

import org.json.JSONArray;

public class CloudSelsaNoRequest extends ServiceBase {
    private CloudTraderListener listener;

    protected CloudSelsaNoRequest() {
    }

    public static CloudSelsaNoRequest create() {
        // Builds a new component on every call, so each request gets its own injection pass from
        // the core module and the session manager.
        return CloudSelsaNoComponent.builder().setAppModule(MirovelCore.getModule()).setNetworkModule(MirovelCore.getSessionManager()).build().get();
    }

    @Override
    protected RequestUrl getCachePolicy() {
        String url = this.getServerUrls().getConfigValue("definitionURL");
        // The configured value is used as a prefix, so it needs a trailing slash; an empty value
        // falls back to the built-in default address.
        return StringUtils.isEmpty(url) ? RequestUrl.of("https://feed-definition.example/broker/search?status=ACTIVE") : RequestUrl.of(url + "broker/search?status=ACTIVE");
    }

    public void setListener(CloudTraderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void deliverFailure(ResponseInfo response, String description) {
        if (this.listener != null) {
            this.listener.onFailure(response);
        }

    }

    @Override
    protected void deliverSuccess(ResponseInfo response, String data) {
        try {
            JSONArray object = new JSONArray(data);
            ExchangeCodeList exchangeCodeList = ExchangeCodeList.parse(object);
            // The list is saved even when empty or null, while the timestamp below is refreshed
            // only for a non-empty list.
            this.getPersistentStore().saveObject(ExchangeCodeList.class, "SP_CLOUD_TRADER_LIST", exchangeCodeList);
            if (exchangeCodeList != null && exchangeCodeList.size() > 0) {
                this.getPersistentStore().putNumber(Long.class, "SP_CLOUD_TRADER_LIST_DATE", System.currentTimeMillis());
            }

            if (this.listener != null) {
                this.listener.onSuccess(response, exchangeCodeList);
            }
        } catch (Exception e) {
            LogFacade.logStackTrace(e);
            if (this.listener != null) {
                this.listener.onFailure(response);
            }
        }

    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    protected void prepare(UploadSnapshot snapshot) {
        if (this.listener != null) {
            this.listener.onError(snapshot);
        }

    }

    @Override
    protected RequestParameters getRequestParameters() {
        return null;
    }

    @Override
    public String getName() {
        return "CloudSelsaNoRequest";
    }
}
