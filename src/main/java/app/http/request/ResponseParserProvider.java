/*
 * Dagger factory that hands out the BytesSplitter built by a RequestModule, with get() forwarding
 * to the static method.
 */
package app.http.request;

import app.http.request.body.BytesSplitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResponseParserProvider implements Factory<BytesSplitter> {
    @Override
    public BytesSplitter get() {
        return provideResponseParser(module);
    }

    private final RequestModule module;

    public ResponseParserProvider(RequestModule module) {
        this.module = module;
    }

    /**
     * createResponseParser builds a new BytesSplitter on each call, so every get() returns a
     * distinct instance; a null result would throw NullPointerException.
     */
    public static BytesSplitter provideResponseParser(RequestModule instance) {
        return Preconditions.checkNotNull(instance.createResponseParser(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
