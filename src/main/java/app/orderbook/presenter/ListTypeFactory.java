package app.orderbook.presenter;

import app.broker.request.SymbolBrokerRequest;

import f.a.b;
import f.a.d_2;

public final class ListTypeFactory
        implements b<SymbolBrokerRequest> {
    /**
     * Fails fast on a null broker request, since the presenter calls setSymbol on it right away.
     */
    public static SymbolBrokerRequest provide(PresenterModule module) {
        SymbolBrokerRequest symbolBrokerRequest = module.provideListType();
        d_2.a(symbolBrokerRequest, "Cannot return null from a non-@Nullable @Provides method");
        return symbolBrokerRequest;
    }
}
