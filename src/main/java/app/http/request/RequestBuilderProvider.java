/*
 * Dagger factory that hands out the JsonExtractor built by a RequestModule, with get() forwarding
 * to the static method.
 */
package app.http.request;

import app.http.request.body.JsonExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestBuilderProvider implements Factory<JsonExtractor> {
    private final RequestModule module;

    public RequestBuilderProvider(RequestModule module) {
        this.module = module;
    }

    @Override
    public JsonExtractor get() {
        return provideRequestBuilder(module);
    }

    /**
     * createRequestBuilder builds a new JsonExtractor on each call, so every get() returns a
     * distinct instance; a null result would throw NullPointerException.
     */
    public static JsonExtractor provideRequestBuilder(RequestModule instance) {
        return Preconditions.checkNotNull(instance.createRequestBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
