/*
 * Sends one login step as a trade server POST and reports the outcome through a RequestCallback.
 * Callers get an injected instance from create(), then set the account, the user query and the
 * callback before dispatch, because the body builder and every delivery path read them. A
 * successful response is parsed by LoginResponseHandler and passed on. Each finished exchange is
 * saved to the trade log with its password values masked.
 */
package app.trade.login;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestParameters;
import app.http.request.RequestType;
import app.http.request.RequestUrl;
import app.http.request.SslMode;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.LogFacade;
import app.logging.ServiceBase;
import trade.callback.RequestCallback;
import trade.logger.TradeLogger;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.configuration.trademodel.TraderNotSetException;
import com.mirovel.android.core.modulestrade.model.order.request.TradeQuery;
import com.mirovel.android.core.modulestrade.model.traderequest.SimpleTradeRequest;
import com.mirovel.android.core.utilities.model.NetworkLogEntry;

import java.io.UnsupportedEncodingException;

/**
 * A single step request in the flow of trade server login.
 * It posts the user's input of the step to the trade server and
 * passes the parsed response to the callback.
 */
public class LoginRequest extends ServiceBase {

    protected TradeQuery user;
    protected SelsaNo2 account;
    /**
     * Must be set before dispatch: the start, success, failure and missing-trader paths all call
     * it.
     */
    protected RequestCallback<TradeQuery> callback;

    protected LoginRequest() {
    }

    private TradeLogger logger;

    /**
     * Each call builds a new factory from the core module, with the session manager as request
     * module, and returns a new injected instance.
     */
    public static LoginRequest create() {
        LoginRequestFactory.Builder builder = LoginRequestFactory.newBuilder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setListener(MirovelCore.getSessionManager());
        return builder.build().get();
    }

    /**
     * The logger is created on the first finished exchange and reused after that.
     */
    private TradeLogger getLogger() {
        if (logger == null) this.logger = TradeLogger.create();
        return logger;
    }

    /**
     * Each pattern replaces only its first match, and the greedy group runs to the last closing
     * tag on that line. For example, "<a>1</a><password>p</password>" becomes
     * "<a>1</a><password>******</password>", and "%3Cpassword%3Ep%3C%2Fpassword%3E" becomes that
     * same unencoded masked tag.
     */
    private String maskPassword(String body) {
        return body
                .replaceFirst("<password>(.*)</password>", "<password>******</password>")
                .replaceFirst("%3Cpassword%3E(.*)%3C%2Fpassword%3E", "<password>******</password>");
    }

    @Override
    public RequestUrl getCachePolicy() {
        return RequestUrl.of(getServerUrls().getTradeUrl());
    }

    /**
     * The debug flag of the app info goes into the model along with the session, the user query
     * and the account.
     */
    protected SimpleTradeRequest buildModel() {
        return SimpleTradeRequest.create(
                getTradeSession(), user, account, getAppInfo().isDebug()
        );
    }

    protected boolean isTradeAllowed() {
        return getAds().isDebugAllowed();
    }

    public void setAccount(SelsaNo2 account) {
        this.account = account;
    }

    public void setUser(TradeQuery user) {
        this.user = user;
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String message) {
        // The message is dropped; TradeUserSession turns this into listener.onError with the
        // response's request result.
        callback.onInvalidResponse(responseInfo);
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String message) {
        // The parse runs with no user information and fills in the stored user query. Any
        // exception, including one thrown inside the callback, is logged and becomes a FAIL_PARSE
        // failure that carries the response's last-modified value.
        try {
            callback.onSuccess(responseInfo, LoginResponseHandler.create(
                    null, message, user, getTradeSession()
            ).execute());
        } catch (Exception e) {
            LogFacade.logThrowableWithMessage("LoginRequest", "", e);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", responseInfo.getLastModified());
        }
    }

    @Override
    public RequestParameters getRequestParameters() {
        // Both failures cancel the request and return null; only a missing trader also tells the
        // callback, which TradeUserSession reports as onStop.
        try {
            return RequestParameters.ofString(buildModel().buildRequest(isTradeAllowed()));
        } catch (TraderNotSetException e) {
            LogFacade.logThrowableWithMessage("LoginRequest", "", e);
            cancel();
            callback.onError();
        } catch (UnsupportedEncodingException e) {
            LogFacade.logThrowableWithMessage("LoginRequest", "UnsupportedEncodingException!!!!!!", e);
            cancel();
        }
        return null;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.TRADE_SERVER_POST;
    }

    @Override
    protected SslMode getPinningMode() {
        // Pinning needs a non-empty trade server key and a connection mode. Key "k" with a mode
        // yields that mode; a null or empty key, or no mode, yields VERIFY.
        boolean hasPinnedHash = getPinnedHash() != null && getPinnedHash().length() != 0;
        return hasPinnedHash && getServerUrls().getConnectionInfo() != null ? getServerUrls().getConnectionInfo() : SslMode.VERIFY;
    }

    @Override
    protected String getPinnedHash() {
        return getServerUrls().getTradeServerKey();
    }

    @Override
    protected void prepare(UploadSnapshot uploadSnapshot) {
        // TradeUserSession maps this onFailure call to listener.onStart, so it acts as the start
        // notice of a step.
        callback.onFailure(uploadSnapshot);
    }

    @Override
    protected void onFinished(NetworkLogEntry networkLogEntry) {
        // The request, encoded request, response and debug bodies are all masked before the entry
        // is saved.
        networkLogEntry.setRequestBody(maskPassword(networkLogEntry.getRequestBody()));
        networkLogEntry.setRequestEncodedBody(maskPassword(networkLogEntry.getRequestEncodedBody()));
        networkLogEntry.setResponseBody(maskPassword(networkLogEntry.getResponseBody()));
        networkLogEntry.setResponseDebug(maskPassword(networkLogEntry.getResponseDebug()));
        getLogger().save(networkLogEntry);
    }

    public void setCallback(RequestCallback<TradeQuery> callback) {
        this.callback = callback;
    }

    @Override
    public String getName() {
        return "LoginRequest";
    }
}
