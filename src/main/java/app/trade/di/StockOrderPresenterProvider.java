/*
 * Abstracts obtaining a ready StockOrderPresenter2 through a single get() call.
 */
package app.trade.di;

public interface StockOrderPresenterProvider {
    StockOrderPresenter2 get();
}
