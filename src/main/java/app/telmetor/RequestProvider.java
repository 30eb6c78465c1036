package app.telmetor;

/**
 * Supplies fully configured TelmeTorRequest instances.
 */
public interface RequestProvider {
    TelmeTorRequest get();
}
