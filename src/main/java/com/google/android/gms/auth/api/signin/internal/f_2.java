/*
 * Loader over a set of API clients. t() delegates to v(), which works from the stored client set
 * and then waits on a semaphore for up to five seconds. l() drains that semaphore before calling
 * e().
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class f_2 extends d.n.b.a implements com.google.android.gms.common.api.internal.n {
    /**
     * Starts with zero permits.
     */
    private Semaphore o = new Semaphore(0);
    private Set<GoogleApiClient> p;

    public f_2(Context context, Set<GoogleApiClient> clients) {
        super(context);
        this.p = clients;
    }

    private final Void v() {
        Iterator<GoogleApiClient> iterator = p.iterator();
        if (iterator.hasNext()) {
            iterator.next().a(this);
            throw null;
        }

        try {
            o.tryAcquire(0, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            // Catching the exception clears the thread's interrupt flag, so it is set again here
            // and callers can still see the interruption.
            Thread.currentThread().interrupt();
        }

        return null;
    }

    @Override
    protected final void l() {
        // Drains leftover permits so that every new load starts again from zero permits.
        o.drainPermits();
        e();
    }

    @Override
    public final Object t() {
        return v();
    }
}
