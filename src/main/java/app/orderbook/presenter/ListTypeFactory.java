/*
 * Dagger factory for the SymbolBrokerRequest that loads broker summaries, taken from
 * PresenterModule.provideListType. PresenterComponent calls the static provide directly, get
 * delegates to it, and both throw NullPointerException on a null result.
 */
package app.orderbook.presenter;

import app.broker.request.SymbolBrokerRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListTypeFactory
        implements Factory<SymbolBrokerRequest> {
    private final PresenterModule module;

    public ListTypeFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public SymbolBrokerRequest get() {
        return provide(module);
    }

    public static SymbolBrokerRequest provide(PresenterModule module) {
        SymbolBrokerRequest symbolBrokerRequest = module.provideListType();
        Preconditions.checkNotNull(symbolBrokerRequest, "Cannot return null from a non-@Nullable @Provides method");
        return symbolBrokerRequest;
    }
}
