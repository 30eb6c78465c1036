/*
 * Component contract that hands out a ready-wired stock portfolio presenter;
 * StockPortfolioComponentImpl implements it.
 */
package app.trade.portfolio.di;

public interface StockPortfolioComponent {

  StockPortfolioPresenter get();
}
