/*
 * Encodes Android client info into the encoder context. It writes the client type and the nested
 * client details, each only when it is non-null.
 */
package com.google.android.datatransport.cct.b;

import java.io.IOException;

public final class n implements e.b.b.f.c_2<f_2> {

    @Override
    public void a(Object objectToEncode, Object objectEncoderContext)
            throws e.b.b.f.b, IOException {
        f_2 androidClientInfo = (f_2) objectToEncode;
        e.b.b.f.d_2 context = (e.b.b.f.d_2) objectEncoderContext;

        if (androidClientInfo.c() != null) {
            // The client type is an enum written by its constant name, so renaming a constant
            // changes the encoded text.
            context.a("clientType", androidClientInfo.c().name());
        }
        if (androidClientInfo.b() != null) {
            context.a("androidClientInfo", androidClientInfo.b());
        }
    }
}
