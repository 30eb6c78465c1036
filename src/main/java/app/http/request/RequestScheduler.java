/*
 * Schedules ManagedTask requests: observe binds a request to a LifecycleOwner with a delay and an
 * optional tag, executeRequest and cancelRequest start and stop a request, and post runs a
 * Runnable.
 */
package app.http.request;

import androidx.lifecycle.LifecycleOwner;

public interface RequestScheduler {

    void observe(LifecycleOwner owner, ManagedTask request, int delay, int requestTag);

    void observe(LifecycleOwner owner, ManagedTask request, int delay);

    void executeRequest(ManagedTask request);

    void cancelRequest(ManagedTask request);

    void post(Runnable runnable);
}
