/*
 * Factory that gets a new TelmeTorRequest from TelmeTorModule.createRequest on every call and
 * rejects a null result with NullPointerException. TelmeTorComponent calls provideRequest
 * directly.
 */
package app.telmetor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RequestFactory implements Factory<TelmeTorRequest> {
    private final TelmeTorModule module;

    public RequestFactory(TelmeTorModule module) {
        this.module = module;
    }

    @Override
    public TelmeTorRequest get() {
        return provideRequest(module);
    }

    public static TelmeTorRequest provideRequest(TelmeTorModule module) {
        return Preconditions.checkNotNull(module.createRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
