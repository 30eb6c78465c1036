/*
 * Creates a bare ViopDailyOrdersRequest with no services set; ViopDailyOrdersRequestComponent
 * injects them afterwards. Being in the same package lets it call the protected constructor.
 */
package stockorder.request;

import dagger.internal.Factory;

public final class ViopDailyOrdersRequestSupplier implements Factory<ViopDailyOrdersRequest> {
    public static ViopDailyOrdersRequest provide() {
        return new ViopDailyOrdersRequest();
    }

    @Override
    public ViopDailyOrdersRequest get() {
        return provide();
    }
}
