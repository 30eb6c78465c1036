/*
 * Drives login for a view: login() sends a token query through the scheduler, and the reply
 * reaches onLoginResponse via loginListener. On success it records the current trader, stores the
 * trade model built from the reply, posts the trade log, sends the license request and then tells
 * the view; an unsuccessful reply goes straight to the view. The license reply, via
 * tradeModelListener, feeds saveProfile, which submits the list or null in one more request. Every
 * request uses the one RequestScheduler, and every view call goes through runAsync.
 */
package com.mirovel.android.vakifbank.view.main.login;

import app.mirovel.core.MirovelCore;
import app.logging.AsyncBase;
import app.trade.config.TradeDefinitions;
import app.trade.config.TradeSession;
import trade.callback.RequestCallback;
import trade.callback.TradeRequestCallback;
import app.tradelog.request.TradeLogRequest;
import app.trade.login.LoginRequest;
import app.trade.session.SessionListener;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.util.StringUtils;
import com.mirovel.android.core.configuration.trademodel.SelsaNo2;
import com.mirovel.android.core.modulestrade.model.traderequest.TradeResponse;
import com.mirovel.android.core.modulestrade.model.order.request.TradeQuery;
import com.mirovel.android.vakifbank.license.GetUserLicenseRequest;
import com.mirovel.android.vakifbank.license.LicenseList;
import com.mirovel.android.vakifbank.license.LicenseListSubmitRequest;
import com.mirovel.android.vakifbank.license.TradeUserLicenseRequest;

import java.util.HashMap;

public class LoginPresenter
        extends AsyncBase {
    private LoginRequest session;
    private TradeDefinitions tradeModelProvider;
    private TradeSession tradeModelSetter;
    private SessionListener view;
    private RequestScheduler dispatcher;
    private LicenseListSubmitRequest loginProfile;
    private TradeUserLicenseRequest requestCommand;
    private TradeLogRequest logRequest;
    /**
     * Success goes to onLoginResponse; every other outcome is posted to the view through runAsync.
     */
    private RequestCallback<TradeQuery> loginListener = new RequestCallback<TradeQuery>() {
        @Override
        public void onFailure(UploadSnapshot paramUploadSnapshot) {
            runAsync(view::onStart);
        }

        @Override
        public void onSuccess(ResponseInfo paramResponse, TradeResponse<TradeQuery> response) {
            onLoginResponse(paramResponse, response);
        }

        @Override
        public void onInvalidResponse(ResponseInfo paramResponse) {
            runAsync(() -> view.onError(paramResponse.getRequestResult()));
        }

        @Override
        public void onError() {
            runAsync(view::onStop);
        }
    };
    /**
     * A successful reply passes its list to saveProfile; an unsuccessful reply, config error,
     * invalid response or error passes null, so the submit still goes out.
     */
    private TradeRequestCallback<LicenseList> tradeModelListener = new TradeRequestCallback<LicenseList>() {
        @Override
        public void onFailure(UploadSnapshot paramUploadSnapshot) {

        }

        @Override
        public void onSuccess(ResponseInfo paramResponse, TradeResponse<LicenseList> response) {
            if (response.isSuccess()) {
                saveProfile(response.getResponse());
            } else {
                saveProfile((LicenseList) null);
            }
        }

        @Override
        public void onConfigError() {
            saveProfile((LicenseList) null);
        }

        @Override
        public void onInvalidResponse(ResponseInfo paramResponse) {
            saveProfile((LicenseList) null);
        }

        @Override
        public void onError() {
            saveProfile((LicenseList) null);
        }
    };

    /**
     * Field initializers run before this body, so both listeners already exist when registered.
     * The session account and the last selected trader both come from the provider's current trade
     * model; no request is sent here.
     */
    public LoginPresenter(LoginRequest session, TradeDefinitions tradeModelProvider, TradeSession tradeModelSetter, SessionListener view, RequestScheduler dispatcher, TradeLogRequest logRequest) {
        this.session = session;
        this.tradeModelProvider = tradeModelProvider;
        this.tradeModelSetter = tradeModelSetter;
        this.view = view;
        this.dispatcher = dispatcher;
        session.setCallback(this.loginListener);
        session.setAccount(currentTradeModel());
        tradeModelSetter.setLastSelectedTrader(currentTradeModel());
        loginProfile = LicenseListSubmitRequest.create();
        requestCommand = TradeUserLicenseRequest.create();
        requestCommand.setCallback(this.tradeModelListener);
        this.logRequest = logRequest;
    }

    /**
     * Read from the provider on every call, so callers see whichever trade model is current then.
     */
    private SelsaNo2 currentTradeModel() {
        return tradeModelProvider.getSelsaNo();
    }

    /**
     * Both requests are dispatched before the view hears of the login.
     */
    protected void notifyLoginResult(TradeResponse<TradeQuery> response) {
        // The trade log is posted after a login, as the trade user session does.
        dispatcher.executeRequest(logRequest);
        sendCommand();
        runAsync(() -> view.onLogin(response));
    }

    /**
     * Wires the component to the app-wide core module and a new LoginModule around the view; a
     * null view fails inside get().
     */
    public static LoginPresenter create(SessionListener view) {
        DaggerLoginPresenterComponent.Builder builder = DaggerLoginPresenterComponent.builder();
        builder.appComponent(MirovelCore.getModule());
        builder.loginModule(new LoginModule(view));
        return builder.build().get();
    }

    /**
     * The user name travels as the "token" parameter: login("abc") sends a Login query with
     * {token=abc} for the current trader id, answered through loginListener.
     */
    public void login(String userName) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", userName);
        TradeQuery query = TradeQuery.create(currentTradeModel().getTraderId(), "Login", params, null);
        session.setUser(query);
        dispatcher.executeRequest(session);
    }

    /**
     * On success the trader is recorded before the trade model is stored and notifyLoginResult
     * runs; otherwise only the view's onFailure is called.
     */
    protected void onLoginResponse(ResponseInfo paramResponse, TradeResponse<TradeQuery> response) {
        if (response.isSuccess()) {
            tradeModelSetter.setLastSelectedTrader(currentTradeModel());
            // The trade user is built from the response only on success; failures leave the stored
            // session untouched.
            tradeModelSetter.login(response.getResponse().buildTradeModel());
            notifyLoginResult(response);
        } else {
            runAsync(() -> view.onFailure(response));
        }
    }

    /**
     * When its guard passes, attaches a GetUserLicenseRequest header and dispatches
     * requestCommand, whose reply goes to tradeModelListener.
     */
    protected void sendCommand() {
        if (StringUtils.isEmpty((CharSequence) "")) {
            requestCommand.setHeader(new GetUserLicenseRequest());
            dispatcher.executeRequest(requestCommand);
        }
    }

    /**
     * The same loginProfile instance is updated and dispatched each time, so each call overwrites
     * the previous list, and a null list is sent as-is.
     */
    private void saveProfile(LicenseList profile) {
        this.loginProfile.setLicenseList(profile);
        this.dispatcher.executeRequest(this.loginProfile);
    }
}
