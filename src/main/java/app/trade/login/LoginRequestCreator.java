package app.trade.login;

import f.a.b;

/**
 * Plain construction with no dependencies; wiring is done by the factory.
 */
public final class LoginRequestCreator implements b<LoginRequest> {
    public static LoginRequest create() {
        return new LoginRequest();
    }
}
