/*
 * Single-method source of StockPortfolioRequest objects, implemented by StockPortfolioComponent.
 */
package app.portfolio.request;

public interface StockPortfolioRequestProvider {
  StockPortfolioRequest get();
}
