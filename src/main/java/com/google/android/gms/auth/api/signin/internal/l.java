package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/**
 * Queued revoke call. It casts the client to h_2 and calls the service's a() with the client's
 * stored options, passing a callback o built around this call to deliver the Status reply.
 */
final class l extends n<Status> {

    l(GoogleApiClient client) {
        super(client);
    }

    @Override
    protected final void a(com.google.android.gms.common.api.a.b anyClient) {
        h_2 signInClient = (h_2) anyClient;
        ((t) signInClient.w()).a(new o(this), signInClient.B());
    }

    @Override
    protected final com.google.android.gms.common.api.j_2 a(Status paramStatus) {
        return paramStatus;
    }

}
