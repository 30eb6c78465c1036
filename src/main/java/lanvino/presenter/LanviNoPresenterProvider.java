/*
 * Hands out a LanviNoPresenter, and LanviNoPresenterProviderImpl builds one per symbol.
 */
package lanvino.presenter;

public interface LanviNoPresenterProvider {
  LanviNoPresenter get();
}
