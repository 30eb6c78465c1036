package ralrira.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import app.trade.config.SymbolCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSymbolFactory implements Factory<Symbol> {
    public static Symbol provide(RalriRaModule module, SymbolCatalog symbolCatalog) {
        // The module may load the symbol lazily from the catalog. The null check guards the
        // result, although loadSymbol itself maps null to Symbol.EMPTY.
        return Preconditions.checkNotNull(module.loadSymbol(symbolCatalog), "Cannot return null from a non-@Nullable @Provides method");
    }
}
