/*
 * Dagger factory that hands out the OrderBookListener stored in PresenterModule, so every call
 * returns that same listener instance. A null listener makes provide throw NullPointerException
 * when the presenter is assembled.
 */
package app.orderbook.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerFactory implements Factory<OrderBookListener> {
    private final PresenterModule module;

    public ListenerFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public OrderBookListener get() {
        return provide(module);
    }

    public static OrderBookListener provide(PresenterModule module) {
        OrderBookListener orderBookListener = module.provideListener();
        Preconditions.checkNotNull(orderBookListener, "Cannot return null from a non-@Nullable @Provides method");
        return orderBookListener;
    }
}
