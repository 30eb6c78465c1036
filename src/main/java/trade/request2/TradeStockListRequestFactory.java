package trade.request2;

import app.trade.config.TradeDefinitions;

/**
 * Creates an unwired stock list request. The definitions are passed to a constructor that does not
 * keep them.
 */
public final class TradeStockListRequestFactory implements f.a.b<TradeStockListRequest> {
    public static TradeStockListRequest create(TradeDefinitions tradeDefinitions) {
        return new TradeStockListRequest(tradeDefinitions);
    }
}
