/*
 * Builds the encoder for these payloads by registering one field encoder per payload class on a
 * builder, then calling a() to produce the result.
 */
package com.google.android.datatransport.cct.b;

public class o {
    public static e.b.b.f.a a() {
        e.b.b.f.g.c_2 builder = new e.b.b.f.g.c_2();
        builder.a(e_2.class, new l());
        builder.a(h_2.class, new s());
        builder.a(f_2.class, new n());
        builder.a(g_2.class, new q());
        builder.a(d_2.class, new c_2());
        builder.a(j_2.class, new v());
        return builder.a();
    }
}
