/*
 * Supplies a TradeStockListRequest from TradeStockListRequest.create on each call.
 */
package app.trade.inject;

import trade.request2.TradeStockListRequest;

public class DepthModule {

    public TradeStockListRequest provideDepthModel() {
        return TradeStockListRequest.create();
    }
}
