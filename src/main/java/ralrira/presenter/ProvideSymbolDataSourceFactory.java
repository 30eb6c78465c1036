package ralrira.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import app.ralrira.request.RalriRaListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSymbolDataSourceFactory implements Factory<RalriRaListener> {
    public static RalriRaListener provide(PresenterModule module, Symbol symbol) {
        // A null request would break QuotePresenter's constructor, which calls setView, so it is
        // rejected here.
        return Preconditions.checkNotNull(module.createSymbolData(symbol), "Cannot return null from a non-@Nullable @Provides method");
    }
}
