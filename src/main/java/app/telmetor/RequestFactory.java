package app.telmetor;

import dagger.internal.Preconditions;
import f.a.b;

/**
 * Returns the module's new request and throws when createRequest yields null.
 */
public final class RequestFactory implements b<TelmeTorRequest> {
    public static TelmeTorRequest provideRequest(TelmeTorModule module) {
        return Preconditions.checkNotNull(module.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
