/*
 * Parcelable holder for a version number, a status code and a Bundle. writeToParcel stores them as
 * fields 1, 2 and 3, and the CREATOR in d_2 reads them back by those field numbers.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class a extends com.google.android.gms.common.internal.w.a {

    public static final Parcelable.Creator<a> CREATOR = new d_2();

    private final int b;
    private int c;
    private Bundle d;

    a(int version, int statusCode, Bundle bundle) {
        this.b = version;
        this.c = statusCode;
        this.d = bundle;
    }

    public int f() {
        return c;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The value returned here is handed back to the final call. Every field write must stay
        // between these two calls.
        int valueToBeReturned = com.google.android.gms.common.internal.w.c_2.a(out);
        com.google.android.gms.common.internal.w.c_2.a(out, 1, b);
        com.google.android.gms.common.internal.w.c_2.a(out, 2, f());
        com.google.android.gms.common.internal.w.c_2.a(out, 3, d, false);
        com.google.android.gms.common.internal.w.c_2.a(out, valueToBeReturned);
    }
}
