/*
 * Posts a log entry as a form to the mobile server's register address. The form holds the trader
 * name, an optional package list and a reference text. When not set, the trader name falls back to
 * the last selected trader's id and the reference text to the trade user's account name, or to an
 * empty string when those are empty. Success logs the response body, and both success and failure
 * notify the callback if one is set.
 */
package app.tradelog.request;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.util.StringUtils;
import app.logging.LogFacade;
import app.logging.ServiceBase;

import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
public class TradeLogRequest extends ServiceBase {

    private TradeLogCallback callback;
    private String refText;
    private String traderName;
    private String packageList;

    protected TradeLogRequest() {
    }

    /**
     * setModule rejects null, so MirovelCore.getSessionManager must return a module here, and the
     * factory's default module is not used.
     */
    public static TradeLogRequest create() {
        TradeLogFactory.Builder builder = TradeLogFactory.newBuilder();
        builder.setSession(MirovelCore.getModule());
        builder.setModule(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    @Override
    public RequestUrl getCachePolicy() {
        return RequestUrl.of(getServerUrls().getRegisterUrl());
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    /**
     * Only writes a start entry to the log.
     */
    @Override
    protected void prepare(UploadSnapshot cloudUrl) {
        LogFacade.info("TradeLogRequest", "Start");
    }

    /**
     * The failure details are not logged or passed on; the callback only learns that the request
     * finished.
     */
    @Override
    protected void deliverFailure(ResponseInfo code, String errorMessage) {
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseCode, String responseData) {
        LogFacade.info("TradeLogRequest", responseData);
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    public RequestParameters getRequestParameters() {
        // Makes sure the device id has been generated once before the log is posted.
        getUserCache().refreshDeviceId(false);
        // Example: with a non-empty packageList the form holds tradername, paketlist and reftext
        // in that order; otherwise it holds only tradername and reftext.
        if (StringUtils.isNotEmpty(packageList)) {
            RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
            builder.addParameter(TRADER_NAME_KEY, getTraderNameValue());
            builder.addParameter(PACKAGE_LIST_KEY, packageList);
            builder.addParameter(REF_TEXT, getRefText());
            return builder.build();
        } else {
            RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
            builder.addParameter(TRADER_NAME_KEY, getTraderNameValue());
            builder.addParameter(REF_TEXT, getRefText());
            return builder.build();
        }

    }

    /**
     * An explicit traderName wins. Otherwise the last selected trader's id is used, or an empty
     * string when SelsaNo2.applyDefinitions returns true for that trader.
     */
    private String getTraderNameValue() {
        return StringUtils.isNotEmpty(traderName) ? traderName : (SelsaNo2.applyDefinitions(
                getTradeSession()
                        .getLastSelectedTrader()) ? "" : getTradeSession()
                        .getLastSelectedTrader()
                        .getTraderId());
    }

    /**
     * An explicit refText wins. Otherwise the trade user's account name is used, or an empty
     * string when TradeUserInformation.isEmpty holds for that user.
     */
    private String getRefText() {
        return StringUtils.isNotEmpty(refText) ? refText : (TradeUserInformation.isEmpty(
                getTradeSession().getTradeUser())
                ? "" : getTradeSession().getTradeUser().getAccountName());
    }

    @Override
    public String getName() {
        return "TradeLogRequest";
    }

    private static final String PACKAGE_LIST_KEY = "paketlist";
    private static final String REF_TEXT = "reftext";
    static final String TRADER_NAME_KEY = "tradername";
}
