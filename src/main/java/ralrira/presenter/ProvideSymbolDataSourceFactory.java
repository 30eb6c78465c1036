/*
 * Does the same job for the QuoteComponent path, asking PresenterModule.createSymbolData to build
 * the RalriRaListener for the provided Symbol. The symbol comes from the Provider on every get,
 * not from the module's stored field, and a null result throws NullPointerException.
 */
package ralrira.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import app.ralrira.request.RalriRaListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSymbolDataSourceFactory implements Factory<RalriRaListener> {
    private final PresenterModule module;

    private final Provider<Symbol> symbolProvider;

    public ProvideSymbolDataSourceFactory(PresenterModule module, Provider<Symbol> symbolProvider) {
        this.module = module;
        this.symbolProvider = symbolProvider;
    }

    @Override
    public RalriRaListener get() {
        return provide(module, symbolProvider.get());
    }

    public static RalriRaListener provide(PresenterModule module, Symbol symbol) {
        return Preconditions.checkNotNull(module.createSymbolData(symbol), "Cannot return null from a non-@Nullable @Provides method");
    }
}
