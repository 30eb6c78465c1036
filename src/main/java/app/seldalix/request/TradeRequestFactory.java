/*
 * Creates a new, uninjected TradeRequest on each call; TradeRequestComponentImpl adds its services
 * afterwards.
 */
package app.seldalix.request;

import dagger.internal.Factory;

public final class TradeRequestFactory implements Factory<TradeRequest> {
  @Override
  public TradeRequest get() {
    return createTradeRequest();
  }

  public static TradeRequest createTradeRequest() {
    return new TradeRequest();
  }
}
