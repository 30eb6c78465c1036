/*
 * Base callback whose three result methods all throw UnsupportedOperationException. A subclass
 * must override each method it expects to receive, as m does for b.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class e_2 extends u {

    @Override
    public void a(GoogleSignInAccount account, Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void b(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void d(Status status) {
        throw new UnsupportedOperationException();
    }

}
