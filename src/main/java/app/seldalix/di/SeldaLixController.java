/*
 * Coordinates a depth request and a trade request that share one symbol, one parser and one
 * callback. It schedules them against a lifecycle owner and forwards their results to a
 * SeldaLixListener through runAsync. The constructor wires everything, but nothing is scheduled
 * until applyPermission or applyDepthPermission runs. setSymbol cancels both requests before
 * switching, and a NOT_AUTHORIZED result cancels them too. The permission methods read the
 * listener field directly; the callback reads it later, through runAsync, and submit can replace
 * it.
 */
package app.seldalix.di;

import androidx.lifecycle.LifecycleOwner;
import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.settings.request.CloudSelsaNoRequest;
import app.settings.request.CloudTraderListener;
import app.seldalix.request.DepthRequest;
import app.seldalix.request.SeldaLixCallback;
import app.seldalix.request.TradeRequest;
import app.trade.config.LabelData;
import com.mirovel.android.core.configuration.model.ExchangeCodeList;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.seldalix.model.DepthLevelKind;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixParser;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixSnapshot;

public class SeldaLixController extends AsyncBase {


    private DepthRequest depthRequest;

    private TradeRequest tradeRequest;

    private SeldaLixListener listener;

    private Symbol symbol;

    private LifecycleOwner lifecycleOwner;

    private RequestScheduler requestManager;

    private CloudSelsaNoRequest streamer;

    /**
     * Shared by both requests. Each result is posted to the current listener through runAsync, and
     * the lambdas read the listener field only when they run.
     */
    private SeldaLixCallback depthListener = new SeldaLixCallback() {
        @Override
        public void onData(ErrorCode errorCode, SeldaLixSnapshot symbolSnapshot) {
            SeldaLixController.this.runAsync(() -> listener.onData(errorCode, symbolSnapshot));
            // The result has already been handed to runAsync, so the listener still receives
            // NOT_AUTHORIZED even though both requests are cancelled here.
            if (errorCode == ErrorCode.NOT_AUTHORIZED) {
                unsubscribe();
            }
        }


        @Override
        public void onClear() {
            SeldaLixController.this.runAsync(() -> listener.onClear());
        }
    };

    private LabelData connectionMonitor;

    private CloudTraderListener stateListener = new CloudTraderListener() {
        @Override
        public void onSuccess(ResponseInfo responseInfo, ExchangeCodeList uploadedExchanges) {

        }

        @Override
        public void onError(UploadSnapshot uploadSnapshot) {

        }

        @Override
        public void onFailure(ResponseInfo responseInfo) {

        }
    };

    protected SeldaLixController(Symbol symbol, SeldaLixListener listener, DepthLevelKind level, LifecycleOwner lifecycleOwner, DepthRequest depthRequest, TradeRequest tradeRequest, RequestScheduler requestManager, CloudSelsaNoRequest streamer, SeldaLixParser seldaLixModel, LabelData connectionMonitor) {
        this.lifecycleOwner = lifecycleOwner;
        this.symbol = symbol;
        this.depthRequest = depthRequest;
        this.tradeRequest = tradeRequest;
        this.listener = listener;
        this.requestManager = requestManager;
        this.streamer = streamer;
        this.connectionMonitor=connectionMonitor;
        this.streamer.setListener(stateListener);
        // setModel must come before setRequestCallback and setSymbol, since both call into the
        // model. Here it resets the shared parser with the request's still-null symbol, and each
        // setSymbol below resets it again with the real one.
        this.depthRequest.setModel(seldaLixModel);
        this.tradeRequest.setModel(seldaLixModel);
        this.depthRequest.setRequestCallback(depthListener);
        this.tradeRequest.setRequestCallback(depthListener);
        this.depthRequest.setSymbol(symbol);
        this.tradeRequest.setSymbol(symbol);
        this.depthRequest.setListener(level);
        this.tradeRequest.setListener(level);
    }

    /**
     * A denied permission reports NOT_AUTHORIZED with an empty snapshot and starts nothing;
     * otherwise observation starts for a non-empty symbol.
     */
    public void applyPermission(ModulePermission permission) {
        // A null permission does not count as a denial and falls through to scheduling.
        if (permission != null && !permission.isPermitted()) {
            listener.onData(ErrorCode.NOT_AUTHORIZED, new SeldaLixSnapshot());
            return;
        }

        if(!Symbol.isEmpty(symbol)){
            // The broker definitions (names of the trades' brokers) are loaded once when they are
            // missing.
            if (connectionMonitor.needsDefinitions()) {
                requestManager.executeRequest(streamer);
            }
            // Depth and trade are observed together, with the same owner and the same third
            // argument, 1.
            requestManager.observe(lifecycleOwner, depthRequest, 1);
            requestManager.observe(lifecycleOwner, tradeRequest, 1);
        }
    }

    /**
     * Builds a module from the arguments, adds the core module from MirovelCore and returns a
     * newly built controller. The module's level stays null, so the requests send no form
     * parameters until setLevel is called.
     */
    public static SeldaLixController  create(Symbol symbol, LifecycleOwner lifecycleOwner, SeldaLixListener listener){
        SeldaLixComponentImpl.Builder builder = SeldaLixComponentImpl.builder();
        builder.setModule(new SeldaLixModule(symbol,lifecycleOwner,listener));
        builder.setAppComponent(MirovelCore.getModule());
        return builder.build().get();
    }

    /**
     * The depth kind chosen on the previous screen; null leaves the requests without a level.
     */
    public void setLevel(DepthLevelKind level) {
        this.depthRequest.setListener(level);
        this.tradeRequest.setListener(level);
    }

    /**
     * Replaces the listener for later callbacks and permission results; tasks already queued by
     * runAsync read the field when they run, so they also reach the new listener.
     */
    public void submit(SeldaLixListener listener) {
        this.listener = listener;

    }

    /**
     * Cancels both requests, then resets the shared parser through each request's setSymbol.
     * Observation does not restart until applyPermission or applyDepthPermission is called again.
     */
    public void setSymbol(Symbol symbol) {
        unsubscribe();
        this.symbol = symbol;
        depthRequest.setSymbol(symbol);
        tradeRequest.setSymbol(symbol);
    }

    /**
     * Also reached from setSymbol and from a NOT_AUTHORIZED result in the shared callback.
     */
    public void unsubscribe() {
        requestManager.cancelRequest(depthRequest);
        requestManager.cancelRequest(tradeRequest);

    }

    public Symbol getSymbol() {
        return symbol;
    }

    /**
     * Handles permissions the same way as applyPermission, but observes only the depth request and
     * skips the definitions load.
     */
    public void applyDepthPermission(ModulePermission permission) {
        if (permission != null && !permission.isPermitted()) {
            listener.onData(ErrorCode.NOT_AUTHORIZED, new SeldaLixSnapshot());
            return;
        }

        if(!Symbol.isEmpty(symbol)){
            requestManager.observe(lifecycleOwner, depthRequest, 1);
        }
    }
}
