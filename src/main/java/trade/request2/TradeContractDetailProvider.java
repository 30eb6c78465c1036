/*
 * Hands out one contract detail request per get call.
 */
package trade.request2;

public interface TradeContractDetailProvider {
    TradeContractDetailRequest get();
}
