package ralrira.presenter;

/**
 * Provides the symbol detail presenter.
 *
 */
public interface ComponentProvider {

    /**
     * Dependency injection for symbol detail table.
     *
     * @return ralriRaPresenter
     */
    RalriRaPresenter get();
}
