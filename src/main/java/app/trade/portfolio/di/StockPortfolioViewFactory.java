/*
 * Factory exposing the module's view; the static provideView, which the component calls directly,
 * throws NullPointerException when the module holds a null view.
 */
package app.trade.portfolio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StockPortfolioViewFactory implements Factory<StockPortfolioView> {
  private final StockPortfolioModule module;

  public StockPortfolioViewFactory(StockPortfolioModule module) {
    this.module = module;
  }

  @Override
  public StockPortfolioView get() {
    return provideView(module);
  }

  public static StockPortfolioView provideView(StockPortfolioModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
