package app.tradelog.request;

import f.a.b;

/**
 * Creates only the bare request; collaborators are added afterwards by TradeLogFactory.
 */
public final class TradeLogRequestFactory implements b<TradeLogRequest> {
  public static TradeLogRequest create() {
    return new TradeLogRequest();
  }
}
