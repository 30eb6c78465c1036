/*
 * Supplies a TradeContractPresenter by resolving four dependencies from providers and passing
 * them, with the stored ViopModule, to provideContractPresenter. Providers are held unresolved and
 * queried only inside get(), and a null presenter is rejected with a NullPointerException.
 */
package app.trade.di;

import app.http.request.RequestScheduler;
import app.trade.config.Stats;
import app.trade.config.SymbolCatalog;
import app.trade.inject.TradeContractPresenter;
import trade.request2.TradeContractListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideOrderSubmitterFactory implements Factory<TradeContractPresenter> {
    private final ViopModule module;

    private final Provider<RequestScheduler> schedulerProvider;

    /**
     * Source of the TradeContractListRequest handed to the module as its second argument.
     */
    private final Provider<TradeContractListRequest> pairProvider;

    private final Provider<SymbolCatalog> symbolCatalogProvider;

    private final Provider<Stats> statsProvider;

    public ProvideOrderSubmitterFactory(
            ViopModule module,
            Provider<RequestScheduler> schedulerProvider,
            Provider<TradeContractListRequest> pairProvider,
            Provider<SymbolCatalog> symbolCatalogProvider,
            Provider<Stats> statsProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
        this.pairProvider = pairProvider;
        this.symbolCatalogProvider = symbolCatalogProvider;
        this.statsProvider = statsProvider;
    }

    /**
     * Queries every provider once per call in declaration order and builds through the module each
     * time; the factory keeps no result.
     */
    @Override
    public TradeContractPresenter get() {
        return provideOrderSubmitter(
                module,
                schedulerProvider.get(),
                pairProvider.get(),
                symbolCatalogProvider.get(),
                statsProvider.get());
    }

    /**
     * Argument order matters: scheduler, contract list request, symbol catalog, stats, exactly as
     * provideContractPresenter receives them.
     */
    public static TradeContractPresenter provideOrderSubmitter(ViopModule instance, RequestScheduler scheduler, TradeContractListRequest pair, SymbolCatalog symbolCatalog, Stats stats) {
        TradeContractPresenter presenter = Preconditions.checkNotNull(instance.provideContractPresenter(scheduler, pair, symbolCatalog, stats), "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
