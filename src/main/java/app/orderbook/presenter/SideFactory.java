/*
 * Dagger factory for the SymbolBrokerDateRequest the presenter uses for the date list, taken from
 * PresenterModule.provideSide. get delegates to the static provide, which throws
 * NullPointerException with its message if the module returns null.
 */
package app.orderbook.presenter;

import app.broker.request.SymbolBrokerDateRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SideFactory implements Factory<SymbolBrokerDateRequest> {
    private final PresenterModule module;

    public SideFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public SymbolBrokerDateRequest get() {
        return provide(module);
    }

    public static SymbolBrokerDateRequest provide(PresenterModule module) {
        SymbolBrokerDateRequest symbolBrokerDateRequest = module.provideSide();
        Preconditions.checkNotNull(symbolBrokerDateRequest, "Cannot return null from a non-@Nullable @Provides method");
        return symbolBrokerDateRequest;
    }
}
