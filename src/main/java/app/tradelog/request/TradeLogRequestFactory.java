/*
 * Creates bare TradeLogRequest objects through the protected constructor; TradeLogFactory injects
 * their services afterwards.
 */
package app.tradelog.request;

import dagger.internal.Factory;

public final class TradeLogRequestFactory implements Factory<TradeLogRequest> {
  @Override
  public TradeLogRequest get() {
    return create();
  }

  public static TradeLogRequest create() {
    return new TradeLogRequest();
  }
}
