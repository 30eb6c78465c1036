/*
 * Shared base for the sign-in calls k_2 and l. It fixes the client type to h_2 and passes
 * e.b.a.b.b.a.a.e_4 along with the client to the superclass.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.GoogleApiClient;

abstract class n<R extends com.google.android.gms.common.api.j_2>
        extends com.google.android.gms.common.api.internal.d_2<R, h_2> {

    public n(GoogleApiClient client) {
        super(e.b.a.b.b.a.a.e_4, client);
    }

}
