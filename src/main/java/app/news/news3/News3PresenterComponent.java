/*
 * Single-method contract through which News3Presenter.create obtains a fully wired presenter.
 */
package app.news.news3;

public interface News3PresenterComponent {
    News3Presenter create();
}
