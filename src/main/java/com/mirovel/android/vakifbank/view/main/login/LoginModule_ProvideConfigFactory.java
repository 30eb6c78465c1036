/*
 * Wraps LoginModule.createConfig as a Dagger Factory; get() and the component's direct static call
 * both end in provideConfig.
 */
package com.mirovel.android.vakifbank.view.main.login;

import app.tradelog.request.TradeLogRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideConfigFactory implements Factory<TradeLogRequest> {
    private final LoginModule module;

    public LoginModule_ProvideConfigFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public TradeLogRequest get() {
        return provideConfig(module);
    }

    /**
     * Throws a NullPointerException with the given message if createConfig returns null, so the
     * presenter never gets a null log request.
     */
    public static TradeLogRequest provideConfig(LoginModule loginModule) {
        return Preconditions.checkNotNull(loginModule.createConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
