/*
 * Creates empty ViopPortfolioRequest objects with no collaborators; each call to either method
 * returns a new instance.
 */
package app.portfolio.request;

import dagger.internal.Factory;

public final class ViopPortfolioRequestFactory implements Factory<ViopPortfolioRequest> {
  @Override
  public ViopPortfolioRequest get() {
    return newViopPortfolioRequest();
  }

  public static ViopPortfolioRequest newViopPortfolioRequest() {
    return new ViopPortfolioRequest();
  }
}
