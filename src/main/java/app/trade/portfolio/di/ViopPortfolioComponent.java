/*
 * Component contract for obtaining a wired VIOP portfolio presenter; ViopPortfolioComponentImpl
 * implements it.
 */
package app.trade.portfolio.di;

public interface ViopPortfolioComponent {

  ViopPortfolioPresenter get();

}
