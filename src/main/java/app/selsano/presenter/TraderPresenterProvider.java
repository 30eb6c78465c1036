/*
 * Supplies TraderPresenter instances; TraderPresenterFactory implements it from a view wrapper and
 * a CoreModule.
 */
package app.selsano.presenter;

public interface TraderPresenterProvider {

    TraderPresenter get();
}
