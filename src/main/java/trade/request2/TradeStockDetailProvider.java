/*
 * Hands out one stock detail request per get call.
 */
package trade.request2;

public interface TradeStockDetailProvider {
    TradeStockDetailRequest get();
}
