/*
 * Dagger factory that returns the Symbol held by PresenterModule, the same instance on every call.
 * get delegates to the static provide, which throws NullPointerException if the symbol is null.
 */
package app.orderbook.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolFactory implements Factory<Symbol> {
    private final PresenterModule module;

    public SymbolFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public Symbol get() {
        return provide(module);
    }

    public static Symbol provide(PresenterModule module) {
        Symbol symbol = module.provideSymbol();
        Preconditions.checkNotNull(symbol, "Cannot return null from a non-@Nullable @Provides method");
        return symbol;
    }
}
