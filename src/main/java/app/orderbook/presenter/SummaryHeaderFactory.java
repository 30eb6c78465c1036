/*
 * Dagger factory for the BrokerListQuery that holds the book's codes, field pairs and dates, taken
 * from PresenterModule.provideSummaryHeader. get delegates to the static provide, which throws
 * NullPointerException if the module returns null.
 */
package app.orderbook.presenter;

import app.broker.model.BrokerListQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryHeaderFactory
        implements Factory<BrokerListQuery> {
    private final PresenterModule module;

    public SummaryHeaderFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public BrokerListQuery get() {
        return provide(module);
    }

    public static BrokerListQuery provide(PresenterModule module) {
        BrokerListQuery brokerListQuery = module.provideSummaryHeader();
        Preconditions.checkNotNull(brokerListQuery, "Cannot return null from a non-@Nullable @Provides method");
        return brokerListQuery;
    }
}
