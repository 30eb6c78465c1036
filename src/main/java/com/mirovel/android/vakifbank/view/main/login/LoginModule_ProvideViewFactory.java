package com.mirovel.android.vakifbank.view.main.login;

import app.trade.session.SessionListener;

import f.a.b;
import f.a.d_2;

public final class LoginModule_ProvideViewFactory implements b<SessionListener> {
    /**
     * Returns the module's stored view. The message states the rule that this provider must not
     * return null.
     */
    public static SessionListener provideView(LoginModule loginModule) {
        return d_2.a(loginModule.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
