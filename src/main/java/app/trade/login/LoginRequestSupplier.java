/*
 * Supplies a fully injected LoginRequest; LoginRequestFactory implements it.
 */
package app.trade.login;

public interface LoginRequestSupplier {
    LoginRequest get();
}
