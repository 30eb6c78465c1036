package com.mirovel.android.vakifbank.view.main.login;

import app.trade.login.LoginRequest;

import f.a.b;
import f.a.d_2;

public final class LoginModule_ProvideSessionStoreFactory implements b<LoginRequest> {
    /**
     * Each call asks the module for a new LoginRequest. The message states the rule that this
     * provider must not return null.
     */
    public static LoginRequest provideSessionStore(LoginModule loginModule) {
        return d_2.a(loginModule.createSessionStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
