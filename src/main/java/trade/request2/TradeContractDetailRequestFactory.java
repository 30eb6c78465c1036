/*
 * Makes bare contract detail requests with no dependencies set; get simply delegates to the static
 * create.
 */
package trade.request2;

public final class TradeContractDetailRequestFactory implements dagger.internal.Factory<TradeContractDetailRequest> {
    @Override
    public TradeContractDetailRequest get() {
        return create();
    }

    public static TradeContractDetailRequest create() {
        return new TradeContractDetailRequest();
    }
}
