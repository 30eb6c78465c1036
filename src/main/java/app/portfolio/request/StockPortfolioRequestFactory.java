/*
 * Creates bare StockPortfolioRequest objects with none of their collaborators set; both methods
 * construct a new instance on each call.
 */
package app.portfolio.request;

import dagger.internal.Factory;

public final class StockPortfolioRequestFactory implements Factory<StockPortfolioRequest> {
  @Override
  public StockPortfolioRequest get() {
    return newStockPortfolioRequest();
  }

  public static StockPortfolioRequest newStockPortfolioRequest() {
    return new StockPortfolioRequest();
  }
}
