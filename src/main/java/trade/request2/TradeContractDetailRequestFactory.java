package trade.request2;

/**
 * Creates an unwired contract detail request. The factory fills in its collaborators later.
 */
public final class TradeContractDetailRequestFactory implements f.a.b<TradeContractDetailRequest> {
    public static TradeContractDetailRequest create() {
        return new TradeContractDetailRequest();
    }
}
