/*
 * Returns a PagePresenter; PageComponent builds a new one on each call.
 */
package app.market.symbols.page;

public interface PresenterProvider {
    PagePresenter get();
}
