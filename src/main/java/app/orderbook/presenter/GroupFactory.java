package app.orderbook.presenter;

import app.broker.model.BrokerQuery;

import f.a.b;
import f.a.d_2;

public final class GroupFactory
        implements b<BrokerQuery> {
    /**
     * Fails fast with the given message when the module returns a null broker query.
     */
    public static BrokerQuery provide(PresenterModule module) {
        BrokerQuery brokerQuery = module.provideGroup();
        d_2.a(brokerQuery, "Cannot return null from a non-@Nullable @Provides method");
        return brokerQuery;
    }
}
