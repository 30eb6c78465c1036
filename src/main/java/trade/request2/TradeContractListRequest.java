/*
 * Loads the VIOP contract list, stores it in the symbol catalog and reports it to a
 * TradeContractListListener. Each send carries the stored last-modified value as an
 * If-Modified-Since header. After a successful parse, the list is saved, the listener is told, and
 * the reply's last-modified value is recorded for the next send. On failure, the cached catalog
 * list is delivered instead of an error whenever the stats report one. A listener must be set
 * before sending.
 */
package trade.request2;

import com.mirovel.android.core.configuration.model.TradeContractList;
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
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeContractListRequest extends ServiceBase {
    private TradeContractListListener listener;

    protected TradeContractListRequest() {
    }

    public static TradeContractListRequest create() {
        return TradeContractListFactory.builder().setComponent(MirovelCore.getModule()).setModule(MirovelCore.getSessionManager()).build().get();
    }

    @Override
    public String getName() {
        return "TradeContractListRequest";
    }

    @Override
    public RequestParameters getRequestParameters() {
        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        builder.addParameter("market", "VIOP");
        // The version field is sent as the long value 0.
        builder.addParameter("v", (Object) 0L);
        return builder.build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String response) {
        // When a list is cached, a failed request still ends in onListLoaded with the catalog's
        // list, not in onFailure.
        if (getStats().hasCachedContractList()) {
            this.listener.onListLoaded(getSymbolCatalog().getContractList());
        } else {
            this.listener.onFailure(responseInfo.getRequestResult(), responseInfo.getStatusCode(), responseInfo.getHeaderMessage());
        }
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String response) {
        try {
            JSONObject json = new JSONObject(response);
            // sortType defaults to 2 when the reply omits it, and the number is mapped through
            // SortType.fromCode.
            TradeContractList list = TradeContractList.parse(json, TradeContractList.SortType.fromCode(json.optInt("sortType", 2)), getSymbolCatalog(), getLabelData());
            // The catalog is updated before the listener runs, so a later fallback in
            // deliverFailure reads this same list.
            getSymbolCatalog().setContractList(list);
            this.listener.onListLoaded(list);
            String lastModified = responseInfo.getLastModified();
            // A missing or empty header is stored as "1". For example, a reply without
            // Last-Modified makes the next request send If-Modified-Since: 1.
            if (StringUtils.isEmpty(lastModified)) {
                lastModified = "1";
            }
            // This is recorded only after the listener returns, so if the listener throws, the old
            // value stays.
            getStats().setContractListLastModified(lastModified);
        } catch (JSONException e) {
            LogFacade.logThrowableWithMessage("TradeContractListRequest", "", e);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", responseInfo.getLastModified());
        }
    }

    @Override
    protected List<NameValue> getExtraHeaders() {
        List<NameValue> headers = new ArrayList<>();
        // Sends the stored value, which deliverSuccess updates after each list it parses.
        headers.add(NameValue.create("If-Modified-Since", getStats().getContractListLastModified()));
        return headers;
    }

    @Override
    protected void prepare(UploadSnapshot uploadSnapshot) {
        // Reports no data every time, with no check of earlier results.
        this.listener.onNoData();
    }

    public void setListener(TradeContractListListener tradeContractListListener) {
        this.listener = tradeContractListListener;
    }

    @Override
    public RequestUrl getCachePolicy() {
        // The stock list request uses the same getTradeList.jsp page; only the market field tells
        // the two apart.
        return RequestUrl.of(getServerUrls().getDataUrl(), "getTradeList.jsp");
    }
}
