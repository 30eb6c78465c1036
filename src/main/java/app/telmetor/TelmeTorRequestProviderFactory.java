/*
 * Creates bare TelmeTorRequest instances through the protected constructor; TelmeTorRequestModule
 * then injects their dependencies.
 */
package app.telmetor;

import dagger.internal.Factory;

public final class TelmeTorRequestProviderFactory implements Factory<TelmeTorRequest> {
    @Override
    public TelmeTorRequest get() {
        return newRequest();
    }

    public static TelmeTorRequest newRequest() {
        return new TelmeTorRequest();
    }
}
