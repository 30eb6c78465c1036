/*
 * Factory exposing the VIOP request model: get() and the static provideViopPortfolioRequest both
 * call the module's createModel and throw NullPointerException with the given message on a null
 * result.
 */
package app.trade.portfolio.di;

import app.portfolio.request.ViopPortfolioRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViopPortfolioDataFactory implements Factory<ViopPortfolioRequest> {
  private final ViopPortfolioModule module;

  public ViopPortfolioDataFactory(ViopPortfolioModule module) {
    this.module = module;
  }

  @Override
  public ViopPortfolioRequest get() {
    return provideViopPortfolioRequest(module);
  }

  /**
   * The component calls this static form directly and never creates an instance of this class.
   */
  public static ViopPortfolioRequest provideViopPortfolioRequest(ViopPortfolioModule instance) {
    return Preconditions.checkNotNull(
        instance.createModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
