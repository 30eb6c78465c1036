/*
 * Supplies the daily orders request by delegating to ViopOrdersModule.createRequest, which builds
 * it from the module's stored request type. A null result is rejected with a NullPointerException.
 */
package stockorder.presenter;

import stockorder.request.ViopDailyOrdersRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoggerFactory implements Factory<ViopDailyOrdersRequest> {
    private final ViopOrdersModule module;

    public ProvideLoggerFactory(ViopOrdersModule module) {
        this.module = module;
    }

    @Override
    public ViopDailyOrdersRequest get() {
        return provideLogger(module);
    }

    public static ViopDailyOrdersRequest provideLogger(ViopOrdersModule viopOrdersModule) {
        ViopDailyOrdersRequest createRequest = viopOrdersModule.createRequest();
        Preconditions.checkNotNull(createRequest, "Cannot return null from a non-@Nullable @Provides method");
        return createRequest;
    }
}
