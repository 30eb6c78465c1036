/*
 * Contract through which NewsPresenter.create obtains a presenter from NewsPresenterFactory.
 */
package app.news.types;

public interface NewsPresenterComponent {
    NewsPresenter get();
}
