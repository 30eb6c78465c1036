/*
 * Hands out an assembled OrderBookPresenter; PresenterComponent implements it.
 */
package app.orderbook.presenter;

public interface PresenterProvider {
    OrderBookPresenter get();
}
