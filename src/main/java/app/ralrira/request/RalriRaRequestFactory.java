/*
 * Exposes RalriRaRequest's protected constructor to the wiring code, both through a static create
 * and through a provider-based get.
 */
package app.ralrira.request;

import com.mirovel.android.core.configuration.model.Symbol;

import app.trade.config.LabelData;
import license.list.RecentSymbols;
import javax.inject.Provider;

/**
 * Creates a RalriRaRequest from already resolved dependencies, and does no injection.
 */
public final class RalriRaRequestFactory implements dagger.internal.Factory<RalriRaRequest> {
    private final Provider<Symbol> symbolProvider;

    private final Provider<LabelData> labelDataProvider;

    private final Provider<RecentSymbols> myPageCheckerProvider;

    /**
     * Providers are stored without being called, so resolution waits until get().
     */
    public RalriRaRequestFactory(
            Provider<Symbol> symbolProvider,
            Provider<LabelData> labelDataProvider,
            Provider<RecentSymbols> myPageCheckerProvider) {
        this.symbolProvider = symbolProvider;
        this.labelDataProvider = labelDataProvider;
        this.myPageCheckerProvider = myPageCheckerProvider;
    }

    @Override
    public RalriRaRequest get() {
        // Each call resolves all three providers again and builds a new request.
        return create(symbolProvider.get(), labelDataProvider.get(), myPageCheckerProvider.get());
    }

    public static RalriRaRequest create(Symbol symbol, LabelData labelData, RecentSymbols myPageChecker) {
        // Same-package access reaches the protected constructor; the result still lacks the
        // injected services.
        return new RalriRaRequest(symbol, labelData, myPageChecker);
    }
}
