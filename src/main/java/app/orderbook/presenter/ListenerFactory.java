package app.orderbook.presenter;

import f.a.b;
import f.a.d_2;

public final class ListenerFactory implements b<OrderBookListener> {
    /**
     * Throws with the given message when the module holds a null listener.
     */
    public static OrderBookListener provide(PresenterModule module) {
        OrderBookListener orderBookListener = module.provideListener();
        d_2.a(orderBookListener, "Cannot return null from a non-@Nullable @Provides method");
        return orderBookListener;
    }
}
