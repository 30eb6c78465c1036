/*
 * Supplies a fully wired BalanceSheetPresenter; create uses PresenterComponentImpl for it.
 */
package app.balancesheet.presenter;

public interface PresenterComponent {

    BalanceSheetPresenter get();
}
