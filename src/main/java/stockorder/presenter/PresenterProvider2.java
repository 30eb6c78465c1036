/*
 * Component contract that yields a DailyOrderPresenter; DailyOrderPresenter.create calls it.
 */
package stockorder.presenter;

public interface PresenterProvider2 {
    DailyOrderPresenter get();
}
