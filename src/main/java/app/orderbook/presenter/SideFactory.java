package app.orderbook.presenter;

import app.broker.request.SymbolBrokerDateRequest;

import f.a.b;
import f.a.d_2;

public final class SideFactory implements b<SymbolBrokerDateRequest> {
    /**
     * Fails fast when the module returns a null date request, so the presenter never receives
     * null.
     */
    public static SymbolBrokerDateRequest provide(PresenterModule module) {
        SymbolBrokerDateRequest symbolBrokerDateRequest = module.provideSide();
        d_2.a(symbolBrokerDateRequest, "Cannot return null from a non-@Nullable @Provides method");
        return symbolBrokerDateRequest;
    }
}
