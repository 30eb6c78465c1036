/*
 * Holds the listener and the optional username of one login session. It hands out a new
 * LoginRequest and a new TradeLogRequest on every call.
 */
package app.trade.session;

import app.trade.config.TradeDefinitions;
import app.trade.login.LoginRequest;
import app.tradelog.request.TradeLogRequest;

public class SessionModule {
    private String username = null;
    private SessionListener listener;

    public SessionModule(SessionListener listener, String username) {
        this.listener = listener;
        this.username = username;
    }

    /**
     * An explicit username wins; with null, the id of item 0 in the SelsaNo list is used, so
     * create(listener, null) logs in as the first definition.
     */
    public String resolveUsername(TradeDefinitions storage) {
        return username != null ?
                username : storage.getSelsaNoList().getItem(0).getId();
    }

    public SessionListener getListener() {
        return listener;
    }

    public TradeLogRequest provideDispatcher() {
        return TradeLogRequest.create();
    }

    public LoginRequest provideLoginRequest() {
        return LoginRequest.create();
    }

}
