package app.seldalix.request;

import f.a.Factory;

/**
 * Creates a bare TradeRequest; services are injected afterwards.
 */
public final class TradeRequestFactory implements Factory<TradeRequest> {
  public static TradeRequest createTradeRequest() {
    return new TradeRequest();
  }
}
