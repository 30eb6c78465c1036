/*
 * Queued sign-out call. Once running, a() casts the client to h_2 and calls the service's b() with
 * the stored options, passing m so that the reply Status completes this call.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

final class k_2 extends n<Status> {

    k_2(GoogleApiClient client) {
        super(client);
    }

    @Override
    protected final void a(com.google.android.gms.common.api.a.b anyClient) {
        h_2 signInClient = (h_2) anyClient;
        ((t) signInClient.w()).b(new m(this), signInClient.B());
    }

    @Override
    protected final com.google.android.gms.common.api.j_2 a(Status paramStatus) {
        return paramStatus;
    }

}
