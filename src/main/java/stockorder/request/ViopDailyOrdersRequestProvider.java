/*
 * Contract of the request component: get returns an injected ViopDailyOrdersRequest.
 */
package stockorder.request;

public interface ViopDailyOrdersRequestProvider {
    ViopDailyOrdersRequest get();
}
