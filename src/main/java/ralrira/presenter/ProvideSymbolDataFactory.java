/*
 * Supplies the RalriRaListener request for QuotePresenter by passing the provided Symbol to
 * RalriRaModule.createSymbolData. get resolves the symbol provider on every call, so the request
 * is built for whatever symbol it yields at that moment. A null request throws
 * NullPointerException.
 */
package ralrira.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import app.ralrira.request.RalriRaListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSymbolDataFactory implements Factory<RalriRaListener> {
    private final RalriRaModule module;

    private final Provider<Symbol> symbolProvider;

    public ProvideSymbolDataFactory(RalriRaModule module, Provider<Symbol> symbolProvider) {
        this.module = module;
        this.symbolProvider = symbolProvider;
    }

    @Override
    public RalriRaListener get() {
        return provide(module, symbolProvider.get());
    }

    public static RalriRaListener provide(RalriRaModule module, Symbol symbol) {
        return Preconditions.checkNotNull(module.createSymbolData(symbol), "Cannot return null from a non-@Nullable @Provides method");
    }
}
