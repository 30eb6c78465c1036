/*
 * Contract for obtaining a TradeRequest already injected with its services.
 */
package app.seldalix.request;

public interface TradeRequestProvider {
  TradeRequest createTradeRequest();
}
