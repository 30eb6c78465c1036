/*
 * Encodes a client-info object into the encoder context as up to eight named fields. Each field is
 * written only when it holds a value.
 */
package com.google.android.datatransport.cct.b;

import java.io.IOException;

public final class c_2 implements e.b.b.f.c_2<d_2> {

    @Override
    public void a(Object objectToEncode, Object objectEncoderContext)
            throws e.b.b.f.b, IOException {
        d_2 clientInfo = (d_2) objectToEncode;
        e.b.b.f.d_2 context = (e.b.b.f.d_2) objectEncoderContext;

        // An int cannot be null, so Integer.MIN_VALUE marks an unset sdkVersion. Any other value,
        // including 0 or a negative one, is written.
        if (clientInfo.i() != Integer.MIN_VALUE) {
            context.a("sdkVersion", clientInfo.i());
        }
        // Null string fields are skipped rather than written, so absent values never appear in the
        // output.
        if (clientInfo.f() != null) {
            context.a("model", clientInfo.f());
        }
        if (clientInfo.d() != null) {
            context.a("hardware", clientInfo.d());
        }
        if (clientInfo.b() != null) {
            context.a("device", clientInfo.b());
        }
        if (clientInfo.h() != null) {
            context.a("product", clientInfo.h());
        }
        if (clientInfo.g() != null) {
            context.a("osBuild", clientInfo.g());
        }
        if (clientInfo.e() != null) {
            context.a("manufacturer", clientInfo.e());
        }
        if (clientInfo.c() != null) {
            context.a("fingerprint", clientInfo.c());
        }
    }
}
