/*
 * Encodes a log-request wrapper as a single entry, logRequest, holding the value of its a(). The
 * cast requires the context to be an e.b.b.f.d_2.
 */
package com.google.android.datatransport.cct.b;

import java.io.IOException;

public final class l implements e.b.b.f.c_2<e_2> {

    @Override
    public void a(Object objectToEncode, Object objectEncoderContext)
            throws e.b.b.f.b, IOException {
        e_2 logRequest = (e_2) objectToEncode;

        ((e.b.b.f.d_2) objectEncoderContext).a("logRequest", logRequest.a());
    }
}
