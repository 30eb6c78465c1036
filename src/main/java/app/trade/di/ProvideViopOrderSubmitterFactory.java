/*
 * Supplies the OrderPresenter that OrderModule.createSymbolSearcher builds from five
 * provider-supplied dependencies: a request scheduler, a stock list request, trade definitions, a
 * symbol catalog and stats. Providers are resolved only inside get(), and a null presenter is
 * rejected with a NullPointerException carrying the fixed message.
 */
package app.trade.di;

import app.http.request.RequestScheduler;
import app.trade.config.Stats;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.inject.OrderPresenter;
import trade.request2.TradeStockListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideViopOrderSubmitterFactory implements Factory<OrderPresenter> {
    private final OrderModule module;

    private final Provider<RequestScheduler> schedulerProvider;

    /**
     * Source of the TradeStockListRequest the presenter uses as its symbol loader.
     */
    private final Provider<TradeStockListRequest> symbolProvider;

    private final Provider<TradeDefinitions> configProvider;

    private final Provider<SymbolCatalog> catalogProvider;

    private final Provider<Stats> statsProvider;

    public ProvideViopOrderSubmitterFactory(
            OrderModule module,
            Provider<RequestScheduler> schedulerProvider,
            Provider<TradeStockListRequest> symbolProvider,
            Provider<TradeDefinitions> configProvider,
            Provider<SymbolCatalog> catalogProvider,
            Provider<Stats> statsProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
        this.symbolProvider = symbolProvider;
        this.configProvider = configProvider;
        this.catalogProvider = catalogProvider;
        this.statsProvider = statsProvider;
    }

    /**
     * Queries all five providers on every call, in declaration order, and asks the module for a
     * new build each time; nothing is stored.
     */
    @Override
    public OrderPresenter get() {
        return provideViopOrderSubmitter(
                module,
                schedulerProvider.get(),
                symbolProvider.get(),
                configProvider.get(),
                catalogProvider.get(),
                statsProvider.get());
    }

    /**
     * Arguments are forwarded positionally to createSymbolSearcher, which hands them unchanged to
     * OrderPresenter.newInstance.
     */
    public static OrderPresenter provideViopOrderSubmitter(OrderModule instance, RequestScheduler scheduler, TradeStockListRequest symbol, TradeDefinitions config, SymbolCatalog catalog, Stats stats) {
        OrderPresenter presenter = Preconditions.checkNotNull(instance.createSymbolSearcher(scheduler, symbol, config, catalog, stats), "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
