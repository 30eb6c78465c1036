/*
 * Contract of the request component: get returns an injected StockDailyOrderRequest.
 */
package stockorder.request;

public interface StockDailyOrderRequestProvider {
    StockDailyOrderRequest get();
}
