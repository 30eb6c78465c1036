/*
 * Constructs a request from account settings without member injection;
 * DaggerCheckStatusRequestComponent adds those afterwards.
 */
package e.a.a.a.y.checkstatus.request;

import app.trade.config.AccountManager;

public final class CheckStatusRequestFactory {

    public static CheckStatusRequest provideRequest(AccountManager settings) {
        return new CheckStatusRequest(settings);
    }
}
