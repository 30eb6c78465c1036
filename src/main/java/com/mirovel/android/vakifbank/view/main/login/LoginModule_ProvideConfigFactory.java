package com.mirovel.android.vakifbank.view.main.login;

import app.tradelog.request.TradeLogRequest;

import f.a.b;
import f.a.d_2;

public final class LoginModule_ProvideConfigFactory implements b<TradeLogRequest> {
    /**
     * Each call asks the module for a new TradeLogRequest. The message states the rule that this
     * provider must not return null.
     */
    public static TradeLogRequest provideConfig(LoginModule loginModule) {
        return d_2.a(loginModule.createConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
