package trade.request2;

/**
 * Creates an unwired contract list request. Its collaborators are injected later.
 */
public final class TradeContractListRequestFactory implements f.a.b<TradeContractListRequest> {
    public static TradeContractListRequest create() {
        return new TradeContractListRequest();
    }
}
