/*
 * Hands out one stock list request per get call.
 */
package trade.request2;

public interface TradeStockListProvider {
    TradeStockListRequest get();
}
