/*
 * Supplies a LoginRequest from SessionModule, which builds a new one per call, and rejects a null
 * result.
 */
package app.trade.session;

import app.trade.login.LoginRequest;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LoginRequestProvider implements Factory<LoginRequest> {
    private final SessionModule module;

    public LoginRequestProvider(SessionModule module) {
        this.module = module;
    }

    @Override
    public LoginRequest get() {
        return provide(module);
    }

    /**
     * UserSessionFactory calls this static form directly; checkNotNull throws with the given
     * message if the module returns null.
     */
    public static LoginRequest provide(SessionModule instance) {
        LoginRequest loginRequest = instance.provideLoginRequest();
        Preconditions.checkNotNull(loginRequest, "Cannot return null from a non-@Nullable @Provides method");
        return loginRequest;
    }

}
