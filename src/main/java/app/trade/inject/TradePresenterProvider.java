/*
 * Single-method contract TradePresenter.create uses to obtain a presenter from
 * TradePresenterComponent.
 */
package app.trade.inject;

public interface TradePresenterProvider {
    TradePresenter get();
}
