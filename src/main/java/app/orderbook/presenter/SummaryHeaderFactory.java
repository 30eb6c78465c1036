package app.orderbook.presenter;

import app.broker.model.BrokerListQuery;

import f.a.b;
import f.a.d_2;

public final class SummaryHeaderFactory
        implements b<BrokerListQuery> {
    /**
     * Fails fast when the module returns a null list query, so BookSummary.create never receives
     * null.
     */
    public static BrokerListQuery provide(PresenterModule module) {
        BrokerListQuery brokerListQuery = module.provideSummaryHeader();
        d_2.a(brokerListQuery, "Cannot return null from a non-@Nullable @Provides method");
        return brokerListQuery;
    }
}
