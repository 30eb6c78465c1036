package app.seldalix.di;

/**
 * Returns a fully wired SeldaLixController.
 */
public interface SeldaLixControllerFactory {

    SeldaLixController get();
}
