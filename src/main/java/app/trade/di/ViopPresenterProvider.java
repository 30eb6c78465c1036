/*
 * Exposes get(), which DaggerViopComponent implements by building a new ViopOrderPresenter.
 */
package app.trade.di;

public interface ViopPresenterProvider {
    ViopOrderPresenter get();
}
