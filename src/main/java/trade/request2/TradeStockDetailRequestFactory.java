/*
 * Makes bare stock detail requests with no dependencies set; get delegates to the static create.
 */
package trade.request2;

public final class TradeStockDetailRequestFactory implements dagger.internal.Factory<TradeStockDetailRequest> {
    @Override
    public TradeStockDetailRequest get() {
        return create();
    }

    public static TradeStockDetailRequest create() {
        return new TradeStockDetailRequest();
    }
}
