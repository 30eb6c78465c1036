/*
 * Fetches the heatmap snapshot from the cloud URL and turns the JSON reply into a HeatmapNode. Two
 * setters must run before the request executes. setListener supplies the color-scale model whose
 * threshold shapes the URL and which the parser receives, and setCallback supplies the receiver of
 * clear, success and error events. prepare sends onClear, deliverSuccess parses the body, and
 * deliverFailure forwards the response's result code, status and header message.
 */
package e.a.a.a.y.g.heatmap.request;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import app.trade.config.SymbolCatalog;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapColorScale;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;

import org.json.JSONException;
import org.json.JSONObject;

public class HeatmapRequest extends ServiceBase {
    private HeatmapRequestCallback callback;
    private SymbolCatalog appComponent;
    private HeatmapColorScale heatmapModel;

    protected HeatmapRequest(SymbolCatalog appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Builds through HeatmapRequestComponent with the session manager as request module, so every
     * call returns a new, injected request.
     */
    public static HeatmapRequest create() {
        HeatmapRequestComponent.Builder builder = HeatmapRequestComponent.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.module(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    @Override
    public RequestUrl getCachePolicy() {
        // without a positive delay the path ends with a slash and carries no parameter
        if (heatmapModel.getThreshold() <= 0) {
            return RequestUrl.restBuilder(getServerUrls().getCloudUrl(), "snapshot-service/heatmap/").build();
        } else {
            // A threshold of 15 yields snapshot-service/heatmap with delay=15 added as a
            // parameter.
            RequestUrl.RequestUrlBuilder builder = RequestUrl.restBuilder(getServerUrls().getCloudUrl(), "snapshot-service/heatmap");
            builder.addParameter("delay", heatmapModel.getThreshold());
            return builder.build();
        }
    }

    @Override
    protected void prepare(UploadSnapshot body) {
        this.callback.onClear();
    }

    @Override
    protected void deliverFailure(ResponseInfo response, String bodyText) {
        this.callback.onError(response.getRequestResult(), response.getStatusCode(), response.getHeaderMessage(), bodyText);
    }

    @Override
    protected void deliverSuccess(ResponseInfo response, String bodyText) {
        try {
            // A body that is not a JSON object, or a node the parser rejects with JSONException,
            // is logged and reported as FAIL_PARSE with status 0 through fail.
            JSONObject json = new JSONObject(bodyText);
            this.callback.onSuccess(HeatmapNode.fromJson(json, heatmapModel, appComponent));
        } catch (JSONException ex) {
            LogFacade.logThrowableWithMessage("HeatmapRequest", "", ex);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", response.getLastModified());
        }
    }

    @Override
    public String getName() {
        return "HeatmapRequest";
    }

    @Override
    public RequestParameters getRequestParameters() {
        return RequestParameters.ofString("");
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    public void setCallback(HeatmapRequestCallback callback) {
        this.callback = callback;
    }

    public void setListener(HeatmapColorScale heatmapModel) {
        this.heatmapModel = heatmapModel;
    }
}
