/*
 * Dagger factory that supplies the BrokerQuery returned by PresenterModule.provideGroup, which
 * calls BrokerQuery.create. provide throws NullPointerException with the given message if the
 * module returns null.
 */
package app.orderbook.presenter;

import app.broker.model.BrokerQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupFactory
        implements Factory<BrokerQuery> {
    private final PresenterModule module;

    public GroupFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public BrokerQuery get() {
        return provide(module);
    }

    public static BrokerQuery provide(PresenterModule module) {
        BrokerQuery brokerQuery = module.provideGroup();
        Preconditions.checkNotNull(brokerQuery, "Cannot return null from a non-@Nullable @Provides method");
        return brokerQuery;
    }
}
