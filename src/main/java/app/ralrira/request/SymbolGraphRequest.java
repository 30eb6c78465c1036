/*
 * Fetches intraday chart points for a symbol from the cloud historical service and passes them to
 * a SymbolGraphCallback. A caller gets an injected instance from create(), then sets the symbol,
 * the ChartRequest and the callback through SymbolGraphView before the base class runs it. The URL
 * carries the symbol code, the period and the range, and the form carries the requested series
 * fields. The JSON array reply becomes a list of PricePoint objects.
 */
package app.ralrira.request;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.ChartRequest;
import com.mirovel.android.core.modulesportal.ralrira.model.PricePoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SymbolGraphRequest extends ServiceBase implements SymbolGraphView {

    protected Symbol symbol;
    /**
     * getRequestParameters always reads this without a null check, and getCachePolicy reads it
     * whenever the symbol has a cloud code.
     */
    protected ChartRequest params;
    protected SymbolGraphCallback callback;

    protected SymbolGraphRequest() {
        super();
    }

    public static SymbolGraphRequest create() {
        return SymbolGraphComponent.builder()
                .setNetworkModule(MirovelCore.getSessionManager())
                .setAppModule(MirovelCore.getModule())
                .build()
                .get();
    }

    @Override
    public void setSymbol(Symbol symbol) {
        // The first usable symbol is kept by reference. Later ones are merged into that stored
        // object through updateFromSymbol instead of replacing the reference.
        if (Symbol.isEmpty(this.symbol)) {
            this.symbol = symbol;
        } else {
            this.symbol.updateFromSymbol(symbol);
        }
    }

    @Override
    public RequestUrl getCachePolicy() {
        // Without a symbol, or with a null or empty cloud code, no URL is built and null is
        // returned. This check comes before params is read.
        if (symbol == null || symbol.getCloudCode() == null || symbol.getCloudCode().isEmpty()) {
            return null;
        }
        RequestUrl.RequestUrlBuilder requestUrlBuilder = RequestUrl.restBuilder(getServerUrls().getCloudUrl(),
                "historical-service/intraday");
        // delay is added only when params.getSymbol() is not the empty string.
        if (!"".equals(params.getSymbol())) {
            requestUrlBuilder.addParameter("delay", params.getSymbol());
        }
        requestUrlBuilder.addParameter("code", symbol.getCloudCode());
        requestUrlBuilder.addParameter("period", params.getPeriod().getValue());
        // LAST adds a count, so a getLastCount() of 50 gives last=50. FROM_TO adds from and to.
        // Any other value adds no range parameters.
        switch (params.getRequestType()) {
            case LAST:
                requestUrlBuilder.addParameter("last", Integer.toString(params.getLastCount()));
                break;
            case FROM_TO:
                requestUrlBuilder.addParameter("from", params.getFromDate());
                requestUrlBuilder.addParameter("to", params.getToDate());
                break;
        }
        return requestUrlBuilder.build();
    }

    @Override
    protected void prepare(UploadSnapshot uploadSnapshot) {
        callback.onStarted(uploadSnapshot);
    }

    @Override
    public void setParams(ChartRequest params) {
        this.params = params;
    }

    @Override
    public void setCallback(SymbolGraphCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String handle) {
        callback.onFailed(responseInfo);
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String handle) {

        try {
            JSONArray jsonArray = new JSONArray(handle);
            int count = jsonArray.length();
            List<PricePoint> points = new ArrayList<>();
            // Points keep the array order, and an empty array yields an empty list that is still
            // delivered.
            for (int i = 0; i < count; i++) {
                points.add(PricePoint.fromJSON(jsonArray.getJSONObject(i)));
            }
            callback.onGraphLoaded(responseInfo, points);
        } catch (JSONException e) {
            // Only JSONException is caught, for example a body that is not an array or an element
            // that is not an object. Other exceptions, including any thrown by the callback,
            // propagate.
            LogFacade.logThrowableWithMessage("RalriRaGraphRequest", "", e);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", responseInfo.getLastModified());
        }
    }

    @Override
    public RequestParameters getRequestParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();
        // Adds one f entry per series field under the same repeated key, so a series with 3 fields
        // sends f three times, in field order.
        for (int i = 0; i < params.getSeriesType().getFieldCount(); i++) {
            formBuilder.addParameter("f", params.getSeriesType().getField(i));
        }
        return formBuilder.build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    public String getName() {
        return "RalriRaGraphRequest";
    }
}
