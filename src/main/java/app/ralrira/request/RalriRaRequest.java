/*
 * Sends a symbol's code and recent-symbol flag to the mobile server, parses the JSON reply and
 * reports the outcome to a RalriRaView. The create factory wires an instance through
 * RalriRaRequestComponent, which fills the services the base-class getters used here rely on. The
 * base class calls prepare, then deliverSuccess or deliverFailure, and each one forwards to the
 * view. A reply that cannot be handled is turned into a FAIL_PARSE failure through fail.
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
import app.trade.config.LabelData;
import com.mirovel.android.core.configuration.model.DetailConfig;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import license.list.RecentSymbols;

import org.json.JSONObject;

/**
 * Loads a symbol's detail from the mobile server and keeps one RalriRa that later responses
 * update in place. setView must be called before the request starts, because the callbacks
 * dereference view without a null check.
 */
public class RalriRaRequest extends ServiceBase implements RalriRaListener {

    protected Symbol symbol;
    protected DetailConfig symbolGroup;
    protected RalriRaView view;
    protected RalriRa ralriRa;
    /**
     * Decides the inmypage flag sent with each request.
     */
    protected RecentSymbols myPageChecker;

    protected RalriRaRequest(Symbol symbol, LabelData labelData, RecentSymbols myPageChecker) {
        super();
        this.symbol = symbol;
        // Resolved once, at construction: the detail config containing the symbol's group id,
        // which every model create or update below receives.
        symbolGroup = labelData.getDetailConfigs().findConfigContaining(symbol.getGroupId());
        this.myPageChecker = myPageChecker;
    }

    /**
     * Returns a wired request built from the app's core module and session manager; the view still
     * has to be set before the request starts.
     */
    public static RalriRaRequest create(final Symbol symbol) {
        return RalriRaRequestComponent.builder()
                .setAppModule(MirovelCore.getModule())
                .setNetworkModule(MirovelCore.getSessionManager())
                .setSymbolModule(new SymbolModule(symbol))
                .build()
                .get();
    }

    @Override
    public RequestUrl getCachePolicy() {
        // Request address: the data server URL joined with the getRalriRa.jsp path.
        return RequestUrl.of(getServerUrls().getDataUrl(), "getRalriRa.jsp");
    }

    @Override
    protected void prepare(UploadSnapshot uploadSnapshot) {
        view.onStarted(uploadSnapshot);
    }

    protected Symbol getSymbol() {
        return symbol;
    }

    @Override
    public void setView(RalriRaView view) {
        this.view = view;
    }

    @Override
    protected void deliverSuccess(ResponseInfo responseInfo, String handle) {
        try {
            JSONObject jsonObject = new JSONObject(handle);
            // Adds the symbol's search market id under lmi before parsing, so it is part of the
            // object handed to the model parser.
            jsonObject.put("lmi", symbol.getSearchMarketId());
            // A reply without an error object throws here and ends as a FAIL_PARSE failure.
            JSONObject error = jsonObject.getJSONObject("error");

            // Success needs eco to be the string "0"; any other value, including a JSON number 0,
            // takes the error branch and passes on the eme message.
            if (error.get("eco").equals("0")) {
                // The first success creates the model and later successes update that same object,
                // so the view keeps the same RalriRa reference.
                if (ralriRa == null) {
                    ralriRa = RalriRa.createFromJSON(jsonObject, symbolGroup);
                } else {
                    ralriRa.updateFromJSON(jsonObject, symbolGroup);
                }
                // Labels are reapplied after every create or update.
                ralriRa.updateFromLabel(getLabelData().getLabels());
                // The flag is true only while the base class reports exactly one success so far.
                view.onRalriRaLoaded(responseInfo, ralriRa, getTotalSuccesses() == 1);
            } else {
                String errorMessage = error.getString("eme");
                view.onErrorMessage(responseInfo, errorMessage);
            }

        } catch (Exception e) {
            // Because Exception is caught, a throw from the model or from the view callbacks is
            // also logged and reported as FAIL_PARSE.
            LogFacade.logThrowableWithMessage("RalriRaRequest", "", e);
            fail(ErrorCode.FAIL_PARSE, 0, "", "", responseInfo.getLastModified());
        }
    }

    @Override
    protected void deliverFailure(ResponseInfo responseInfo, String handle) {
        // Failures pass straight to the view and the body is not read.
        view.onFailed(responseInfo);
    }

    @Override
    public RequestParameters getRequestParameters() {
        // The branches differ only in the symbol value. A Vertx app sends the bare mobile code;
        // otherwise it sends groupId|mobileCode, so group 7 and code ABC give 7|ABC. inmypage is 1
        // when RecentSymbols reports the symbol as recent, else 0.
        if (getAppInfo().isVertx()) {
            RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
            builder.addParameter("symbol", symbol.getMobileCode());
            builder.addParameter("inmypage", myPageChecker.isRecent(getSymbol()) ? "1" : "0");
            return builder.build();
        } else {
            RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
            builder.addParameter("symbol", symbol.getGroupId() + "|" + symbol.getMobileCode());
            builder.addParameter("inmypage", myPageChecker.isRecent(getSymbol()) ? "1" : "0");
            return builder.build();
        }
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public String getName() {
        return "RalriRaRequest";
    }
}
