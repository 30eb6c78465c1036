/*
 * Encodes network connection info as two optional enum fields, mobileSubtype and networkType. Each
 * is written by its constant name and omitted when null.
 */
package com.google.android.datatransport.cct.b;

import java.io.IOException;

public final class v implements e.b.b.f.c_2<j_2> {

    @Override
    public void a(Object objectToEncode, Object objectEncoderContext)
            throws e.b.b.f.b, IOException {
        j_2 networkConnectionInfo = (j_2) objectToEncode;
        e.b.b.f.d_2 context = (e.b.b.f.d_2) objectEncoderContext;

        // The two fields are checked separately, so either one can be encoded without the other.
        if (networkConnectionInfo.b() != null) {
            context.a("mobileSubtype", networkConnectionInfo.b().name());
        }
        if (networkConnectionInfo.c() != null) {
            context.a("networkType", networkConnectionInfo.c().name());
        }
    }
}
