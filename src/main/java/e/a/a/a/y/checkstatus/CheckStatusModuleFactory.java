/*
 * Fetches the request from a module and rejects a null result by throwing NullPointerException
 * with the given message.
 */
package e.a.a.a.y.checkstatus;

import e.a.a.a.y.checkstatus.request.CheckStatusRequest;

import dagger.internal.Preconditions;


public final class CheckStatusModuleFactory {

    public static CheckStatusRequest provideRequest(CheckStatusModule instance) {
        return Preconditions.checkNotNull(instance.provideRequest(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
