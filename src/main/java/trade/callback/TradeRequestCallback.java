/*
 * Adds a separate notification for trade user configuration errors to the request callback
 * contract.
 */
package trade.callback;

public interface TradeRequestCallback<T> extends RequestCallback<T> {
  void onConfigError();
}
