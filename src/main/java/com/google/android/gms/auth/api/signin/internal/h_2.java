/*
 * Client for the sign-in service. The constructor merges the given sign-in options, or defaults,
 * with one extra value and with each scope in the client settings, then keeps the result for B().
 * The remaining overrides supply the service descriptor, the start action and a fixed number, and
 * turn a binder into the service interface.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class h_2 extends com.google.android.gms.common.internal.h_2 {
    private final GoogleSignInOptions z;

    public h_2(Context context, Looper looper, com.google.android.gms.common.internal.d_2 clientSettings,
                        GoogleSignInOptions signInOptions, GoogleApiClient.a connectionCallbacks,
                        GoogleApiClient.b connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, connectionFailedListener);

        // A null options argument starts from a default builder instead of failing.
        GoogleSignInOptions.a builder = (signInOptions != null ? new GoogleSignInOptions.a(signInOptions) : new GoogleSignInOptions.a());

        builder.a(e.b.a.b.g.c.b.a());

        if (!clientSettings.d().isEmpty()) {
            // Adds every scope from the client settings to the options being built.
            for (Scope scope : clientSettings.d()) {
                builder.a(scope);
            }
        }

        this.z = builder.a();
    }

    public final GoogleSignInOptions B() {
        return z;
    }

    @Override
    protected final IInterface a(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }

        // queryLocalInterface returns an implementation only when the service lives in this
        // process; in that case it is used directly, and otherwise the binder is wrapped in the w
        // proxy.
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");

        if (iInterface instanceof t) {
            return (t) iInterface;
        } else {
            return new w(iBinder);
        }
    }

    @Override
    protected final String c() {
        // Must stay identical to the descriptor passed to queryLocalInterface above, or local
        // lookups will not line up.
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final int e() {
        return 12451000;
    }

    @Override
    protected final String l() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
