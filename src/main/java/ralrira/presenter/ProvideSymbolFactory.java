/*
 * Supplies the active Symbol by calling RalriRaModule.loadSymbol with the catalog from its
 * Provider. That method looks the symbol up only on its first call and returns Symbol.EMPTY
 * instead of null. So with that module, repeated gets return the same object.
 */
package ralrira.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import app.trade.config.SymbolCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSymbolFactory implements Factory<Symbol> {
    private final RalriRaModule module;

    private final Provider<SymbolCatalog> symbolCatalogProvider;

    public ProvideSymbolFactory(
            RalriRaModule module,
            Provider<SymbolCatalog> symbolCatalogProvider) {
        this.module = module;
        this.symbolCatalogProvider = symbolCatalogProvider;
    }

    @Override
    public Symbol get() {
        return provide(module, symbolCatalogProvider.get());
    }

    public static Symbol provide(RalriRaModule module, SymbolCatalog symbolCatalog) {
        return Preconditions.checkNotNull(module.loadSymbol(symbolCatalog), "Cannot return null from a non-@Nullable @Provides method");
    }
}
