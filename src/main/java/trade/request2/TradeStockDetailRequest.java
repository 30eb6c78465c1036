/*
 * Fetches the detail record for one BIST stock symbol and passes it to a TradeStockDetailListener.
 * Once a listener and a symbol are set, the request sends the cloud code, parses the "s" object of
 * the reply, and enriches the detail from the requested symbol's type, the catalog entry and the
 * label data. It then hands the detail to the listener. The listener and symbol fields are
 * protected, so subclasses can read them.
 */
package trade.request2;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.TradeStock;
import com.mirovel.android.core.configuration.model.TradeStockDetail;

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

import org.json.JSONObject;

public class TradeStockDetailRequest extends ServiceBase {
    protected TradeStockDetailListener listener;
    protected Symbol symbol;
    private TradeStockDetail detail;

    protected TradeStockDetailRequest() {
    }

    public static TradeStockDetailRequest create() {
        return TradeStockDetailFactory.builder().setComponent(MirovelCore.getModule()).setModule(MirovelCore.getSessionManager()).build().get();
    }

    @Override
    public String getName() {
        return "TradeStockDetailRequest";
    }

    @Override
    public RequestParameters getRequestParameters() {
        // Returns null instead of a form when the symbol is missing, empty, or has an empty cloud
        // code.
        if (Symbol.isEmpty(this.symbol) || StringUtils.isEmpty(this.symbol.getCloudCode())) {
            return null;
        }
        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        builder.addParameter("market", "BIST");
        builder.addParameter("symbol", this.symbol.getCloudCode());
        // Unlike the contract detail request, no depth field is sent.
        builder.addParameter("steps", (Object) 1);
        builder.addParameter("refresh", "1");
        return builder.build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String response) {
        // FAIL_PARAMETERS results are dropped without a callback; every other result reaches
        // onFailure.
        if (responseInfo.getRequestResult() != ErrorCode.FAIL_PARAMETERS) {
            this.listener.onFailure(responseInfo.getRequestResult());
        }
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String response) {
        try {
            // A body that is not JSON, or that lacks "s", throws into the catch below.
            TradeStockDetail detail = TradeStockDetail.createFromJSON(new JSONObject(response).getJSONObject("s"));
            this.detail = detail;
            Symbol symbol = this.symbol;
            // Only a TradeStock has a type to copy onto the detail.
            if (symbol instanceof TradeStock) {
                detail.setType(((TradeStock) symbol).getType());
            }
            // The lookup uses the cloud code from the reply and findSymbolByCode, not the code
            // that the contract detail request uses.
            this.detail.updateFromSymbol(getSymbolCatalog().findSymbolByCode(this.detail.getCloudCode()));
            // Labels are applied after the symbol data, and just before the listener is called.
            this.detail.updateFromLabel(getLabelData().getLabels());
            this.listener.onDetailLoaded(this.detail);
        } catch (Exception e) {
            LogFacade.logThrowableWithMessage("TradeStockDetailRequest", "", e);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", responseInfo.getLastModified());
        }
    }

    @Override
    protected void prepare(UploadSnapshot uploadSnapshot) {
        // Reports no data every time; this request has no loaded flag.
        this.listener.onNoData();
    }

    public void setListener(TradeStockDetailListener tradeStockDetailListener) {
        this.listener = tradeStockDetailListener;
    }

    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
        // Changing the symbol drops any detail loaded for the earlier one.
        this.detail = null;
    }

    @Override
    public RequestUrl getCachePolicy() {
        // Same page as the contract detail request; market BIST tells the two apart.
        return RequestUrl.of(getServerUrls().getDataUrl(), "getTradeSymbol.jsp");
    }
}
