/*
 * Single-method source of ViopPortfolioRequest objects, implemented by ViopPortfolioComponent.
 */
package app.portfolio.request;

public interface ViopPortfolioRequestProvider {
  ViopPortfolioRequest get();
}
