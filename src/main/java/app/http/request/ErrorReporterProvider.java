/*
 * Dagger factory that yields the RequestListener held by a RequestModule, with get() forwarding to
 * the static provider method.
 */
package app.http.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorReporterProvider implements Factory<RequestListener> {
    private final RequestModule module;

    public ErrorReporterProvider(RequestModule module) {
        this.module = module;
    }

    @Override
    public RequestListener get() {
        return provideErrorReporter(module);
    }

    /**
     * Throws NullPointerException with the given message if the module returns null; both
     * RequestModule constructors set a non-null listener, so with that module the check passes.
     */
    public static RequestListener provideErrorReporter(RequestModule instance) {
        return Preconditions.checkNotNull(instance.getErrorReporter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
