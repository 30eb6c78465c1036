/*
 * Exposes the one operation of the detail component: getting a MarketDetailPresenter.
 */
package app.market.detail.di;

public interface MarketDetailProvider {
    MarketDetailPresenter get();
}
