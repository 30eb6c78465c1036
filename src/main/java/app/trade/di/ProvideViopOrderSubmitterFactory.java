package app.trade.di;

import app.http.request.RequestScheduler;
import app.trade.config.Stats;
import app.trade.config.SymbolCatalog;
import app.trade.config.TradeDefinitions;
import app.trade.inject.OrderPresenter;
import trade.request2.TradeStockListRequest;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Wraps OrderModule.createSymbolSearcher so that a null searcher fails at once. All five
 * dependencies are passed through unchanged.
 */
public final class ProvideViopOrderSubmitterFactory implements Factory<OrderPresenter> {
    public static OrderPresenter provideViopOrderSubmitter(OrderModule instance, RequestScheduler scheduler, TradeStockListRequest symbol, TradeDefinitions config, SymbolCatalog catalog, Stats stats) {
        // Throws with a fixed message if the module returns null.
        OrderPresenter presenter = Preconditions.checkNotNull(instance.createSymbolSearcher(scheduler, symbol, config, catalog, stats), "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
