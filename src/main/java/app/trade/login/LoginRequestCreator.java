/*
 * Creates bare LoginRequest instances; LoginRequestFactory injects their services afterwards.
 */
package app.trade.login;

import dagger.internal.Factory;

public final class LoginRequestCreator implements Factory<LoginRequest> {
    @Override
    public LoginRequest get() {
        return create();
    }

    public static LoginRequest create() {
        return new LoginRequest();
    }
}
