package app.trade.di;

import app.http.request.RequestScheduler;
import app.trade.config.Stats;
import app.trade.config.SymbolCatalog;
import app.trade.inject.TradeContractPresenter;
import trade.request2.TradeContractListRequest;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Wraps ViopModule.providePresenter so that a null result fails at once with a clear message.
 */
public final class ProvideOrderSubmitterFactory implements Factory<TradeContractPresenter> {
    public static TradeContractPresenter provideOrderSubmitter(ViopModule instance, RequestScheduler scheduler, TradeContractListRequest pair, SymbolCatalog symbolCatalog, Stats stats) {
        // A null from the module throws here, which means callers never receive a null presenter.
        TradeContractPresenter presenter = Preconditions.checkNotNull(instance.providePresenter(scheduler, pair, symbolCatalog, stats), "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
