/*
 * Supplies a StockDailyOrdersQuery from DailyOrderModule.getSessionProvider. A null result is
 * rejected with a NullPointerException. ViopOrdersComponent calls the static method directly when
 * it builds its presenter.
 */
package stockorder.presenter;

import com.mirovel.android.core.modulestrade.model.order.request.StockDailyOrdersQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOrderFactory implements Factory<StockDailyOrdersQuery> {
    private final DailyOrderModule module;

    public ProvideOrderFactory(DailyOrderModule module) {
        this.module = module;
    }

    @Override
    public StockDailyOrdersQuery get() {
        return provideOrder(module);
    }

    public static StockDailyOrdersQuery provideOrder(DailyOrderModule dailyOrderModule) {
        StockDailyOrdersQuery order = dailyOrderModule.getSessionProvider();
        Preconditions.checkNotNull(order, "Cannot return null from a non-@Nullable @Provides method");
        return order;
    }
}
