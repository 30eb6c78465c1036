/*
 * Creates a bare StockDailyOrderRequest with no services set; StockDailyOrderRequestComponent
 * injects them afterwards. Being in the same package lets it call the protected constructor.
 */
package stockorder.request;

import dagger.internal.Factory;

public final class StockDailyOrderRequestSupplier implements Factory<StockDailyOrderRequest> {
    public static StockDailyOrderRequest provide() {
        return new StockDailyOrderRequest();
    }

    @Override
    public StockDailyOrderRequest get() {
        return provide();
    }
}
