/*
 * Loads the BIST stock list, keeps it in the symbol catalog and reports it to a
 * TradeStockListListener. Every send carries the stored last-modified value as If-Modified-Since.
 * A parsed list is saved, passed to the listener, and its last-modified value is recorded for the
 * next send. A failure falls back to the cached catalog list when the stats report one. The
 * listener must be set before sending.
 */
package trade.request2;

import com.mirovel.android.core.configuration.model.TradeStockList;
import com.mirovel.android.core.utilities.model.NameValue;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import app.trade.config.TradeDefinitions;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeStockListRequest extends ServiceBase {
    private TradeStockListListener listener;

    // The injected definitions are not kept.
    protected TradeStockListRequest(TradeDefinitions tradeDefinitions) {
    }

    public static TradeStockListRequest create() {
        return TradeStockListFactory.builder().setComponent(MirovelCore.getModule()).setModule(MirovelCore.getSessionManager()).build().get();
    }

    @Override
    public String getName() {
        return "TradeStockListRequest";
    }

    @Override
    public RequestParameters getRequestParameters() {
        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        builder.addParameter("market", "BIST");
        // The version field is the int 0, whereas the contract list sends a long.
        builder.addParameter("v", (Object) 0);
        return builder.build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String response) {
        // With a cached list, failure still ends in onListLoaded using the catalog's copy.
        if (getStats().hasCachedStockList()) {
            this.listener.onListLoaded(getSymbolCatalog().getStockList());
        } else {
            this.listener.onFailure(responseInfo.getRequestResult(), responseInfo.getStatusCode(), responseInfo.getHeaderMessage());
        }
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String response) {
        try {
            // The list is parsed against the catalog and label data; no sort type is read, unlike
            // the contract list.
            TradeStockList list = TradeStockList.parse(new JSONObject(response), getSymbolCatalog(), getLabelData());
            // Saved before the listener runs, so a later failure fallback reads this list.
            getSymbolCatalog().setStockList(list);
            this.listener.onListLoaded(list);
            String lastModified = responseInfo.getLastModified();
            // An empty or missing header is stored as "1"; for example, a reply with no
            // Last-Modified leads to If-Modified-Since: 1 on the next send.
            if (StringUtils.isEmpty(lastModified)) {
                lastModified = "1";
            }
            // Recorded only after the listener returns; an exception from the listener leaves the
            // old value.
            getStats().setStockListLastModified(lastModified);
        } catch (JSONException e) {
            LogFacade.logThrowableWithMessage("TradeStockListRequest", "", e);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", responseInfo.getLastModified());
        }
    }

    @Override
    protected List<NameValue> getExtraHeaders() {
        List<NameValue> headers = new ArrayList<>();
        // Uses the value that deliverSuccess last stored for stock lists.
        headers.add(NameValue.create("If-Modified-Since", getStats().getStockListLastModified()));
        return headers;
    }

    @Override
    protected void prepare(UploadSnapshot uploadSnapshot) {
        // Reports no data every time, regardless of earlier results.
        this.listener.onNoData();
    }

    public void setListener(TradeStockListListener tradeStockListListener) {
        this.listener = tradeStockListListener;
    }

    @Override
    public RequestUrl getCachePolicy() {
        return RequestUrl.of(getServerUrls().getDataUrl(), "getTradeList.jsp");
    }
}
