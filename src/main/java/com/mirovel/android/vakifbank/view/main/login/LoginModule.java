/*
 * Holds the view given to the login screen and creates the login request and trade-log request
 * that the provider factories pass to LoginPresenter whenever the component's get() runs.
 */
package com.mirovel.android.vakifbank.view.main.login;

import app.tradelog.request.TradeLogRequest;
import app.trade.login.LoginRequest;
import app.trade.session.SessionListener;

public class LoginModule {

    private SessionListener view;

    public LoginModule(SessionListener view) {
        this.view = view;
    }

    public LoginRequest createSessionStore() {
        return LoginRequest.create();
    }

    public SessionListener getView() {
        return view;
    }

    public TradeLogRequest createConfig() {
        return TradeLogRequest.create();
    }
}
