/*
 * Hands out a new LabelPresenter; LabelPresenterComponent implements it.
 */
package e.a.a.a.y.label.di;

public interface LabelPresenterProvider {
  LabelPresenter get();
}
