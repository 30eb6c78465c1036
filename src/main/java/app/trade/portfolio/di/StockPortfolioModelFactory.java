/*
 * Factory exposing the stock portfolio request model: get() and the static provideModel both ask
 * the module's createModel and throw NullPointerException with the given message when it returns
 * null.
 */
package app.trade.portfolio.di;

import app.portfolio.request.StockPortfolioRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StockPortfolioModelFactory implements Factory<StockPortfolioRequest> {
  private final StockPortfolioModule module;

  public StockPortfolioModelFactory(StockPortfolioModule module) {
    this.module = module;
  }

  @Override
  public StockPortfolioRequest get() {
    return provideModel(module);
  }

  /**
   * The component calls this static form directly and never creates an instance of this class.
   */
  public static StockPortfolioRequest provideModel(StockPortfolioModule instance) {
    return Preconditions.checkNotNull(
        instance.createModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
