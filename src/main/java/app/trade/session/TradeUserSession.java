package app.trade.session;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestListener;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;
import app.logging.LogFacade;
import app.tradelog.request.TradeLogRequest;
import trade.callback.RequestCallback;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import app.trade.login.LoginRequest;
import com.mirovel.android.core.configuration.trademodel.LoginField;
import com.mirovel.android.core.configuration.trademodel.LoginType;
import com.mirovel.android.core.configuration.trademodel.LoginTypeList;
import com.mirovel.android.core.configuration.trademodel.TradeUserLoginParameters;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.modulestrade.model.order.request.TradeQuery;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A flexible multi-step asynchronous approach to the login process to trade server. The main purpose of this class
 * is to help resolve the flow of going from one step to another in the login process. And to apply the necessary data
 * manipulation during all of this steps.
 */
public class TradeUserSession extends AsyncBase {

    /**
     * Remembers whether the last sent step asked for its login parameters to be saved on final
     * success.
     */
    protected boolean useAccountMap;

    protected LoginRequest firstStepRequest;
    protected LoginRequest lastStepRequest;

    protected TradeSession storage;
    protected TradeDefinitions accountService;
    protected TradeUserLoginParameters accountFilter;
    protected SessionListener listener;
    protected String username;

    /**
     * Zero-based index of the current login step; the step equal to the group count minus one is
     * the last.
     */
    protected int stepIndex = 0;

    protected TradeLogRequest requestTask;
    protected RequestScheduler dispatcher;

    /**
     * Only ever false in this class, so finish reports login directly and the dispatcher listener
     * never re-reports it.
     */
    protected boolean waitingForSync = false;

    protected SelsaNo2 currentConfig;

    protected TradeQuery currentModel;
    protected TradeResponse<TradeQuery> pendingResult;

    protected LoginTypeList accountGroups;

    /**
     * Both login requests share one callback, so every step result routes into onStepResult
     * whichever request sent it.
     */
    protected TradeUserSession(String username, TradeSession storage, TradeDefinitions accountService,
                               RequestScheduler dispatcher, LoginRequest loginRequest1, LoginRequest loginRequest2,
                               TradeLogRequest tradeLogRequest, SessionListener listener) {

        this.username = username;
        this.dispatcher = dispatcher;

        this.firstStepRequest = loginRequest1;
        this.firstStepRequest.setCallback(callbackRegistry);

        this.lastStepRequest = loginRequest2;
        this.lastStepRequest.setCallback(callbackRegistry);

        this.listener = listener;
        this.storage = storage;

        this.accountService = accountService;
        // Saved login parameters are read once per session, keyed by username, and passed to the
        // listener as pre-fill.
        this.accountFilter = storage.getLoginParameters(username);

        this.requestTask = tradeLogRequest;
        this.requestTask.setListener(eventListener);
    }

    /**
     * Reloads the trader definition and the fields of the first login step.
     */
    public void refresh() {
        loadAccount(0);
    }

    /**
     * Passes the trade log request to the dispatcher.
     */
    protected void submit() {
        dispatcher.executeRequest(requestTask);
    }

    public static TradeUserSession create(SessionListener listener, String username) {
        UserSessionFactory.Builder builder = UserSessionFactory.newBuilder();
        builder.setAppComponent(MirovelCore.getModule());
        builder.setModule(new SessionModule(listener, username));
        return builder.build().get();
    }

    /**
     * Does nothing until a trader definition has been loaded, since the first step's login type
     * comes from it.
     */
    public void initialize() {
        if (accountGroups == null) return;

        this.stepIndex = 0;
        // Replaces any previous query with an empty one so the flow restarts from the first step.
        this.currentModel = TradeQuery.create(
                username, accountGroups.get(0).getLoginType(), new
                        LinkedHashMap<>(), null
        );
        refresh();
    }

    /**
     * Completes the login routine and informs the client for its success.
     *
     * @param model The response of the last login step.
     */
    protected void finish(TradeResponse<TradeQuery> model) {
        // Stored so the dispatcher listener can report the same result later if completion waits
        // on sync.
        this.pendingResult = model;
        submit();
        if (!waitingForSync) runAsync(() -> listener.onLogin(model));
    }

    /**
     * Loads the trader definition of the user and informs the listener about the
     * fields of the given login step.
     *
     * @param location The position of the login step location starting from 0
     */
    public void loadAccount(int location) {
        // The definition lookup runs asynchronously; the callback runs after it completes.
        submit(() -> accountService.getSelsaNoById(username))
                .then(accountConfig -> {
                    if (accountConfig != null) {
                        this.currentConfig = accountConfig;
                        LoginTypeList definitions = this.accountGroups = accountConfig.getLoginFields();
                        // The first load creates the query; later loads keep its params and cookie
                        // and only switch the login type to the current step.
                        if (currentModel == null) {
                            this.currentModel = TradeQuery.create(
                                    username, definitions.get(stepIndex).getLoginType(), new
                                            LinkedHashMap<>(), null
                            );
                        } else {
                            this.currentModel.setClientCode(accountConfig.getLoginFields().get(stepIndex).getLoginType());
                        }

                        firstStepRequest.setAccount(accountConfig);
                        lastStepRequest.setAccount(accountConfig);

                        // A confirmed query skips showing fields and sends a fixed extra-info
                        // entry straight away, reusing the previous save choice.
                        if (currentModel.isConfirmed()) {
                            Map<String, String> preFillMap = new HashMap<>();
                            preFillMap.put("extraInfo", "-1");
                            sendLoginData(preFillMap, useAccountMap);
                        } else {
                            runAsync(() -> listener.onLoaded(
                                    accountConfig, location,
                                    accountConfig.getLoginFields().get(location).getFields(),
                                    this.accountFilter));
                        }
                    } else {
                        // No definition for this username ends the flow through onStop.
                        runAsync(listener::onStop);
                    }
                });
    }

    /**
     * Adds the provided information to the login parameters and sends the request
     * of the current login step.
     *
     * @param preFillMap       The map entry that will be sent to the server, the key
     *                         value represents the value name and the values entry represents
     *                         the value itself.
     * @param requiresSyncData Whether the entered login parameters are saved after the login
     *                         becomes successful.
     */
    public void sendLoginData(Map<String, String> preFillMap, boolean requiresSyncData) {
        // Ignored until a definition is loaded; accountGroups is assumed non-null once
        // currentConfig is set.
        if (this.currentConfig == null) return;
        this.useAccountMap = requiresSyncData;
        // Params accumulate across steps, so later values for the same key replace earlier ones.
        currentModel.getParams().putAll(preFillMap);
        // With three groups, step index 2 goes through the last-step request and indexes 0 and 1
        // through the first-step request.
        if (stepIndex == accountGroups.size() - 1) {
            lastStepRequest.setUser(this.currentModel);
            dispatcher.executeRequest(lastStepRequest);
        } else {
            firstStepRequest.setUser(this.currentModel);
            dispatcher.executeRequest(firstStepRequest);
        }
    }

    /**
     * Delegate call of {@link #sendLoginData(Map, boolean)} that does not save
     * the login parameters.
     *
     * @param mapOutput The information that should be represented to a server
     *                  to increment the login process.
     */
    public void sendLoginParams(Map<String, String> mapOutput) {
        sendLoginData(mapOutput, false);
    }

    /**
     * Gives the client an insight if the session has already received some model
     * output from the server and has at least one step in the increment process.
     *
     * @return current step is above the first one.
     */
    public boolean hasAdvanced() {
        return stepIndex > 0;
    }

    /**
     * This method handles the communication between every step in the login process.
     * On a failed step it informs the listener and reloads the step when the sms has
     * expired or the session is invalid.
     *
     * @param responseInfo  The information of the response.
     * @param requestResult The parsed response of the login step.
     */
    protected void onStepResult(ResponseInfo responseInfo, TradeResponse<TradeQuery> requestResult) {

        // A password-change response counts as success and still advances or completes the flow.
        if (requestResult.isSuccess() || requestResult.isChangePass()) {
            if (stepIndex == accountGroups.size() - 1) {
                storage.setLastSelectedTrader(currentConfig);
                storage.login(requestResult.getResponse().buildTradeModel());
                if (this.useAccountMap) {
                    HashMap<String, String> paramsMap = new HashMap<>();
                    for (LoginType group : accountGroups) {
                        for (LoginField field : group.getFields()) {
                            // A field is saved when flagged for saving, or every field when
                            // secondary use is on.
                            if (field.isSave() || accountService.isUseSecondary()) {
                                paramsMap.put(field.getTag(), currentModel.getParams().get(field.getTag()));
                            }
                        }
                    }
                    storage.saveLoginParameters(username, paramsMap);
                } else {
                    // Choosing not to save wipes all stored login parameters, not just this
                    // user's.
                    storage.clearLoginParameters();
                }
                LogFacade.logTagged("TradeUser", "true");
                LogFacade.logTagged("Broker", currentConfig.getTraderId());
                finish(requestResult);
            } else {
                stepIndex += 1;
                // The server's returned query carries the cookie and token into the next step.
                currentModel = requestResult.getResponse();
                loadAccount(stepIndex);
                runAsync(() -> listener.onRefresh(requestResult));
            }
        } else {
            runAsync(() -> listener.onFailure(requestResult));
            // Only steps after the first reload on an expired SMS or invalid session; a first-step
            // failure is just reported.
            if ((requestResult.isSmsExpired() || requestResult.isInvalidSession()) && stepIndex > 0) {
                loadAccount(stepIndex);
            }
        }

    }

    private RequestCallback<TradeQuery> callbackRegistry = new RequestCallback<TradeQuery>() {
        @Override
        public void onFailure(UploadSnapshot uploadSnapshot) {
            runAsync(listener::onStart);
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, TradeResponse<TradeQuery> requestResult) {
            onStepResult(responseInfo, requestResult);
        }

        @Override
        public void onInvalidResponse(ResponseInfo responseInfo) {
            runAsync(() -> listener.onError(responseInfo.getRequestResult()));
        }

        @Override
        public void onError() {
            runAsync(listener::onStop);
        }
    };

    /**
     * Reports the pending login only while waiting for sync, which this class never sets.
     */
    private RequestListener eventListener = (requestClass, code, message) -> {
        if (waitingForSync) {
            runAsync(() -> listener.onLogin(pendingResult));
        }
    };

}
