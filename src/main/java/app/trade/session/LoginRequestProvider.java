package app.trade.session;

import app.trade.login.LoginRequest;
import dagger.internal.Preconditions;
import f.a.b;

public final class LoginRequestProvider implements b<LoginRequest> {

    /**
     * Fails fast with a null check so a session never receives a missing login request.
     */
    public static LoginRequest provide(SessionModule instance) {
        LoginRequest loginRequest = instance.provideLoginRequest();
        Preconditions.checkNotNull(loginRequest, "Cannot return null from a non-@Nullable @Provides method");
        return loginRequest;
    }

}
