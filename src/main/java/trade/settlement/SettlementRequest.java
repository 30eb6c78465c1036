/*
 * Fetches a settlement report from the cloud service. The URL comes from the SettlementParams held
 * by this request, and the JSON reply becomes a PerformanceReport handed to the listener. The
 * caller fills getParams and registers a listener with prepare(listener) before the request runs,
 * because every outcome calls that listener directly.
 */
package trade.settlement;

import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import app.portfolio.performance.PerformanceReport;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettlementRequest extends ServiceBase {
    private SettlementRequestListener listener;

    /**
     * Created once per request and filled through getParams. Its range also decides how the reply
     * is parsed.
     */
    private SettlementParams params = new SettlementParams();

    protected SettlementRequest() {
    }

    @Override
    protected RequestUrl getCachePolicy() {
        // This is null when the symbol is empty, since createRequest checks that first.
        return params.createRequest(getServerUrls().getCloudUrl());
    }

    public SettlementParams getParams() {
        return params;
    }

    public void prepare(SettlementRequestListener listener) {
        this.listener = listener;
    }

    @Override
    protected void deliverFailure(ResponseInfo info, String body) {
        listener.onError(info);
    }

    @Override
    protected void deliverSuccess(ResponseInfo info, String body) {
        try {
            // AT answers with a single object, the other ranges with an array of objects
            if (SettlementParams.Range.AT.equals(params.getRange())) {
                JSONObject jsonObject = new JSONObject(body);
                JSONArray dataArray = jsonObject.getJSONArray("i");
                listener.onSuccess(info, PerformanceReport.fromJson(getLabelData().getSymbolInfo(), dataArray));
            } else {
                JSONArray array = new JSONArray(body);
                // An empty array is reported through fail with FAIL_RESPONSE_EMPTY instead of
                // through the listener. When there are several entries, only the first is read.
                if (array.length() == 0) {
                    fail(ErrorCode.FAIL_RESPONSE_EMPTY, 0, "", body, "", null);
                } else {
                    JSONObject object = array.getJSONObject(0);
                    JSONArray dataArray = object.getJSONArray("i");
                    listener.onSuccess(info, PerformanceReport.fromJson(getLabelData().getSymbolInfo(), dataArray));
                }
            }
        } catch (Exception e) {
            // Any parse problem, such as a missing i key or a body of the wrong JSON shape, is
            // logged and reported as onError.
            LogFacade.logThrowable("SettlementRequest", e);
            listener.onError(info);
        }
    }

    @Override
    protected RequestParameters getRequestParameters() {
        // Cloud GET request, so no body parameters are sent.
        return null;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    protected void prepare(UploadSnapshot snapshot) {
        listener.onFailure(snapshot);
    }

    @Override
    public String getName() {
        return "SettlementRequest";
    }
}
