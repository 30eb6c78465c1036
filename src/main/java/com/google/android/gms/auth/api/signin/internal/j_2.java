/*
 * Sign-out and access-revocation helpers. Both log, clear local sign-in state through the private
 * a(Context), and then, depending on clearAll, either return an immediate result or enqueue a call
 * on the client.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.Iterator;

public final class j_2 {
    private static e.b.a.b.e.m.a a = new e.b.a.b.e.m.a("GoogleSignInCommon");

    public static com.google.android.gms.common.api.f_2<Status> a(GoogleApiClient client, Context context, boolean clearAll) {
        a.a("Signing out", new Object[0]);
        a(context);

        // With clearAll, a Status.f result is returned for the client; otherwise k_2 is queued on
        // the client to run the sign-out.
        return clearAll ? com.google.android.gms.common.api.g_2.a(Status.f, client) : client.a(new k_2(client));
    }

    public static com.google.android.gms.common.api.f_2<Status> b(GoogleApiClient client, Context context, boolean clearAll) {
        a.a("Revoking access", new Object[0]);
        // The token is read before a(context) runs the clearing steps below.
        String accessToken = c_2.a(context).d();
        a(context);
        return clearAll ? g_2.c(accessToken) : client.a(new l(client));
    }

    private static void a(Context context) {
        // Clears local state first, then calls b() on every client that GoogleApiClient.c()
        // returns, and finally calls a static reset.
        q.a(context).a();

        Iterator<GoogleApiClient> iterator = GoogleApiClient.c().iterator();
        while (iterator.hasNext()) {
            iterator.next().b();
        }
        com.google.android.gms.common.api.internal.f_2.c();

    }

}
