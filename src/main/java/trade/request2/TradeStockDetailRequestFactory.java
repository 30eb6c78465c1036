package trade.request2;

/**
 * Creates an unwired stock detail request. The factory fills in its collaborators later.
 */
public final class TradeStockDetailRequestFactory implements f.a.b<TradeStockDetailRequest> {
    public static TradeStockDetailRequest create() {
        return new TradeStockDetailRequest();
    }
}
