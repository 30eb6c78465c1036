/*
 * Exposes the one operation of the list component: getting a new MarketListPresenter.
 */
package app.market.list.di;

public interface MarketListProvider {
    MarketListPresenter get();
}
