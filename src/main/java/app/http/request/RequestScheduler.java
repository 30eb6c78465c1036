package app.http.request;

import androidx.lifecycle.k_2;

/**
 * Schedules ManagedTask instances, optionally tied to a lifecycle owner with a delay and tag.
 */
public interface RequestScheduler {

    void observe(k_2 owner, ManagedTask request, int delay, int requestTag);

    void observe(k_2 owner, ManagedTask request, int delay);

    void removeRequest(ManagedTask request);

    void addRequest(ManagedTask request);

    void post(Runnable runnable);
}
