package app.telmetor;

/**
 * Produces a fully wired TelmeTorController.
 */
public interface TelmeTorFactory {
    TelmeTorController get();
}
