/*
 * Signals that a token update attempt has ended, successfully or not.
 */
package app.initialize;

public interface TokenCallback {
  void onComplete();
}
