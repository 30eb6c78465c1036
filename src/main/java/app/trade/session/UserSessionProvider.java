/*
 * Supplies a new TradeUserSession; UserSessionFactory implements it.
 */
package app.trade.session;

public interface UserSessionProvider {
  TradeUserSession get();
}
