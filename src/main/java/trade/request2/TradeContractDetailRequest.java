/*
 * Fetches the detail record for one VIOP contract symbol and passes it to a
 * TradeContractDetailListener. The caller sets a listener and a symbol. The request sends the
 * symbol's cloud code as a form field, parses the "s" object of the reply, adds the requested
 * symbol's type and the catalog entry, and then calls the listener. Both setters must run before
 * sending, because every callback calls the listener directly and the parameters read the symbol.
 */
package trade.request2;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeContract;
import com.mirovel.android.core.configuration.model.TradeContractDetail;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.UploadSnapshot;
import app.http.request.body.ResponseInfo;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import app.util.StringUtils;

import org.json.JSONObject;

public class TradeContractDetailRequest extends ServiceBase {
    private TradeContractDetailListener listener;
    private Symbol symbol;
    private TradeContractDetail detail;
    /**
     * setSymbol resets this to false; while it is true, prepare skips the no-data callback.
     */
    private boolean loaded = false;

    protected TradeContractDetailRequest() {
    }

    public static TradeContractDetailRequest create() {
        // Goes through the factory with the application's core module and session manager, so the
        // returned request already holds its dependencies.
        return TradeContractDetailFactory.builder().setComponent(MirovelCore.getModule()).setModule(MirovelCore.getSessionManager()).build().get();
    }

    @Override
    public String getName() {
        return "TradeContractDetailRequest";
    }

    @Override
    public RequestParameters getRequestParameters() {
        // Returns null instead of a form when no symbol is set or its cloud code is empty.
        if (Symbol.isEmpty(this.symbol) || StringUtils.isEmpty(this.symbol.getCloudCode())) {
            return null;
        }
        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        builder.addParameter("market", "VIOP");
        builder.addParameter("symbol", this.symbol.getCloudCode());
        // The cast picks the Object overload of addParameter for numeric values; refresh is passed
        // as the string "1".
        builder.addParameter("steps", (Object) 1);
        builder.addParameter("depth", (Object) 0);
        builder.addParameter("refresh", "1");
        return builder.build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String response) {
        // A FAIL_PARAMETERS result triggers no callback, and every other result goes to onFailure.
        if (responseInfo.getRequestResult() != ErrorCode.FAIL_PARAMETERS) {
            this.listener.onFailure(responseInfo.getRequestResult());
        }
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String response) {
        try {
            // A body that is not JSON, or that lacks an "s" object, throws here and lands in the
            // catch below.
            TradeContractDetail detail = TradeContractDetail.createFromJSON(new JSONObject(response).getJSONObject("s"));
            this.detail = detail;
            Symbol symbol = this.symbol;
            // Only a TradeContract has a type to copy; any other Symbol leaves the parsed type as
            // it is.
            if (symbol instanceof TradeContract) {
                detail.setType(((TradeContract) symbol).getType());
            }
            // The catalog lookup uses the code parsed from the reply, not the requested symbol.
            this.detail.updateFromSymbol(getSymbolCatalog().findSymbol(this.detail.getCode()));
            this.listener.onDetailLoaded(this.detail);
        } catch (Exception e) {
            LogFacade.logThrowableWithMessage("TradeContractDetailRequest", "", e);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", responseInfo.getLastModified());
        }
    }

    @Override
    protected void prepare(UploadSnapshot uploadSnapshot) {
        if (this.loaded) {
            return;
        }
        this.listener.onNoData();
    }

    public void setListener(TradeContractDetailListener tradeContractDetailListener) {
        this.listener = tradeContractDetailListener;
    }

    public void setSymbol(Symbol symbol) {
        // A new symbol drops the earlier detail and clears loaded, so prepare reports no data
        // again.
        this.symbol = symbol;
        this.detail = null;
        this.loaded = false;
    }

    @Override
    public RequestUrl getCachePolicy() {
        // The stock detail request uses the same getTradeSymbol.jsp page on the data URL; the
        // market parameter tells the two apart.
        return RequestUrl.of(getServerUrls().getDataUrl(), "getTradeSymbol.jsp");
    }
}
