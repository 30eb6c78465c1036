/*
 * Wraps LoginModule.getView as a Dagger Factory; get() and the component's direct static call both
 * end in provideView.
 */
package com.mirovel.android.vakifbank.view.main.login;

import app.trade.session.SessionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideViewFactory implements Factory<SessionListener> {
    private final LoginModule module;

    public LoginModule_ProvideViewFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public SessionListener get() {
        return provideView(module);
    }

    /**
     * A LoginModule built with a null view fails here, when the presenter is requested, not when
     * the module is made.
     */
    public static SessionListener provideView(LoginModule loginModule) {
        return Preconditions.checkNotNull(loginModule.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
