/*
 * Callback that forwards only b(Status) to the owning k_2's a(Status). The other methods keep
 * e_2's throwing behaviour.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;

final class m extends e_2 {
    private final k_2 a;

    m(k_2 owner) {
        this.a = owner;
    }

    @Override
    public final void b(Status status) {
        a.a(status);
    }

}
