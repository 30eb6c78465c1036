/*
 * Supplies StockDetailPresenter instances; StockDetailPresenter.create obtains one through
 * TradeComponent.
 */
package app.trade.inject;

public interface StockDetailPresenterProvider {

    StockDetailPresenter get();
}
