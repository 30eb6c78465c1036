/*
 * Dagger factory that asks DailyOrderModule for a request on each get. That call goes through
 * StockDailyOrderRequest.create, so each get builds a new, injected request.
 */
package stockorder.presenter;

import stockorder.request.StockDailyOrderRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestFactory implements Factory<StockDailyOrderRequest> {
    private final DailyOrderModule module;

    public RequestFactory(DailyOrderModule dailyOrderModule) {
        this.module = dailyOrderModule;
    }

    public static StockDailyOrderRequest provideRequest(DailyOrderModule dailyOrderModule) {
        StockDailyOrderRequest request = dailyOrderModule.createRequest();
        // A null request fails here with a NullPointerException.
        Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return (StockDailyOrderRequest) request;
    }

    @Override
    public StockDailyOrderRequest get() {
        return provideRequest(module);
    }
}
