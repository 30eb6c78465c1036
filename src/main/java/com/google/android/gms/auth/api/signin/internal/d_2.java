/*
 * Rebuilds an a from a parcel. It reads tagged fields up to the object's end position and matches
 * each field number to the version, the status or the bundle.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel value) {
        int valueToBeReturned = com.google.android.gms.common.internal.w.b.b(value);

        int versionCode = 0;
        Bundle bundle = null;
        int statusCode = 0;

        // Fields may arrive in any order. Each pass reads one header and switches on its field
        // number. Any field that is never seen keeps its default: 0, 0 or null.
        while (value.dataPosition() < valueToBeReturned) {
            int next = com.google.android.gms.common.internal.w.b.a(value);
            switch (com.google.android.gms.common.internal.w.b.a(next)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.w.b.k(value, next);
                    break;
                case 2:
                    statusCode = com.google.android.gms.common.internal.w.b.k(value, next);
                    break;
                case 3:
                    bundle = com.google.android.gms.common.internal.w.b.a(value, next);
                    break;
                default:
                    // Unknown field numbers are skipped rather than failing, so a parcel with
                    // extra fields still reads.
                    com.google.android.gms.common.internal.w.b.o(value, next);
                    break;
            }
        }

        // Called once the loop reaches the end position found at the start, with that position
        // passed in.
        com.google.android.gms.common.internal.w.b.d(value, valueToBeReturned);
        return new a(versionCode, statusCode, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new a[size];
    }
}
