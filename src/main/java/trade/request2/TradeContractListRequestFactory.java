/*
 * Makes bare contract list requests with no dependencies set; get delegates to the static create.
 */
package trade.request2;

public final class TradeContractListRequestFactory implements dagger.internal.Factory<TradeContractListRequest> {
    @Override
    public TradeContractListRequest get() {
        return create();
    }

    public static TradeContractListRequest create() {
        return new TradeContractListRequest();
    }
}
