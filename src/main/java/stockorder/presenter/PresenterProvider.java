/*
 * Supplies a ViopOrdersPresenter; ViopOrdersPresenterComponent implements this and builds a new
 * presenter on each call.
 */
package stockorder.presenter;

public interface PresenterProvider {
    ViopOrdersPresenter get();

}
