/*
 * Wraps LoginModule.createSessionStore as a Dagger Factory; get() and the component's direct
 * static call both end in provideSessionStore.
 */
package com.mirovel.android.vakifbank.view.main.login;

import app.trade.login.LoginRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideSessionStoreFactory implements Factory<LoginRequest> {
    private final LoginModule module;

    public LoginModule_ProvideSessionStoreFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public LoginRequest get() {
        return provideSessionStore(module);
    }

    /**
     * Throws a NullPointerException with the given message if createSessionStore returns null, so
     * the presenter never gets a null login request.
     */
    public static LoginRequest provideSessionStore(LoginModule loginModule) {
        return Preconditions.checkNotNull(loginModule.createSessionStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
