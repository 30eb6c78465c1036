package app.orderbook.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import f.a.b;
import f.a.d_2;

public final class SymbolFactory implements b<Symbol> {
    /**
     * Fails fast when the module holds a null symbol instead of passing it to the requests.
     */
    public static Symbol provide(PresenterModule module) {
        Symbol symbol = module.provideSymbol();
        d_2.a(symbol, "Cannot return null from a non-@Nullable @Provides method");
        return symbol;
    }
}
