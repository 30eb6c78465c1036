/*
 * Hands out one contract list request per get call.
 */
package trade.request2;

public interface TradeContractListProvider {
    TradeContractListRequest get();
}
