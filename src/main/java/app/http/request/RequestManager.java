/*
 * Runs and repeats ManagedTask requests on a scheduler, keeping per-tag state in maps guarded by
 * the instance lock. executeWithDelay calls execute() now and also schedules the task once after a
 * delay. observe calls execute(), then ticks at a fixed interval; the first tick always runs the
 * task, and later ticks run it only while the lifecycle owner's visibility providers report
 * visible, otherwise cancelling it. Both start work only when no unfinished future exists for the
 * tag, and cancelRequest cancels the task and drops its future so the tag can be started again.
 */
package app.http.request;

import androidx.lifecycle.LifecycleOwner;

import app.concurrent.Threads;
import app.logging.LogFacade;

import com.mirovel.android.core.base.lifecycle.LifecycleUtils;
import com.mirovel.android.core.base.lifecycle.VisibilityProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks requests by the name from getTag(): at most one live scheduled future per name, and a
 * new request with the same name replaces the earlier entry in every map. One instance serves the
 * whole process (CoreModule.getRequestScheduler), so the map updates are synchronized.
 */
public class RequestManager implements RequestScheduler {
    /**
     * Tick count per looping tag: 0 marks the forced first tick, and the count saturates at
     * Long.MAX_VALUE so it never returns to 0.
     */
    private Map<String, Long> loopIterations = new HashMap<>();
    private Map<String, ManagedTask> pendingRequests = new HashMap<>();
    private Map<String, ScheduledFuture> scheduledFutures = new HashMap<>();
    /**
     * Filled asynchronously by the runnable dispatched in observe, so an early tick may find no
     * entry for its tag.
     */
    private Map<String, Set<WeakReference<VisibilityProvider>>> visibleOwners = new HashMap<>();

    /**
     * Source of the priorities given to requests whose id is still -1.
     */
    private AtomicInteger requestIdSequence = new AtomicInteger();

    /**
     * The tag value is not stored; instances differ only in the maps they hold.
     */
    protected RequestManager(String tagValue) {

    }

    public static RequestManager create(String tagValue) {
        return new RequestManager(tagValue);
    }

    @Override
    public void executeRequest(final ManagedTask request) {
        executeWithDelay(request, 0);
    }

    @Override
    public void post(Runnable onMainRunnable) {
        Threads.dispatch(null, onMainRunnable);
    }

    public synchronized void executeWithDelay(final ManagedTask request, int initialDelay) {
        registerRequest(request);

        LogFacade.debug(RequestManager.class.getSimpleName(), "executeSingleRequestWithDelay: " + request.getTag());

        // A finished future counts as absent, so a completed request with the same tag can start
        // again; an unfinished one turns this call into registration only.
        ScheduledFuture scheduledFuture = scheduledFutures.get(request.getTag());

        if (scheduledFuture != null && scheduledFuture.isDone()) {
            // Drop a future that has already finished

            scheduledFutures.remove(request.getTag());
            scheduledFuture = null;
        }

        if (scheduledFuture == null) {
            LogFacade.debug(RequestManager.class.getSimpleName(), "executeSingleRequestWithDelay, Request is not on the list proceed");
            // execute() is called right away, and the task is also handed to Threads.schedule to
            // run after initialDelay seconds; the returned future marks the tag as busy.
            request.execute();
            ScheduledFuture f = Threads.schedule(request, initialDelay, TimeUnit.SECONDS);
            scheduledFutures.put(request.getTag(), f);
        }
    }

    @Override
    public void observe(LifecycleOwner owner, ManagedTask request, int interval) {
        observe(owner, request, 0, interval);
    }

    @Override
    public synchronized void observe(final LifecycleOwner owner, final ManagedTask request, int initialDelay, final int interval) {
        registerRequest(request);

        request.setRepeat(true);

        LogFacade.debug(RequestManager.class.getSimpleName(), "executeLoopRequest: " + request.getTag());

        final String name = request.getTag();
        // The counter is reset even when a loop for this tag is already live, so that loop's next
        // tick runs without the visibility check.
        loopIterations.put(name, 0L);
        ScheduledFuture scheduledFuture = scheduledFutures.get(name);

        // Providers are gathered through Threads.dispatch, as post() does, and stored under the
        // lock; each tick reads them back from visibleOwners.
        Threads.dispatch(null, new Runnable() {
            @Override
            public void run() {
                Set<WeakReference<VisibilityProvider>> providers = LifecycleUtils.getProviders(owner);
                synchronized (RequestManager.this) {
                    visibleOwners.put(name, providers);
                }
            }
        });

        if (scheduledFuture != null && scheduledFuture.isDone()) {
            // Drop a future that has already finished
            scheduledFutures.remove(request.getTag());
            scheduledFuture = null;
        }

        if (scheduledFuture == null) {
            LogFacade.debug(RequestManager.class.getSimpleName(), "executeLoopRequest, Request is not on the list proceed");
            request.execute();

            // Ticks start after initialDelay seconds and repeat every interval seconds; each reads
            // the counter and providers under the lock but runs or cancels the request outside it.
            ScheduledFuture f = Threads.scheduleRepeating(new Runnable() {
                @Override
                public void run() {
                    long value;
                    Set<WeakReference<VisibilityProvider>> providers;
                    synchronized (RequestManager.this) {
                        value = loopIterations.get(name) != null ? loopIterations.get(name) : 0;
                        providers = visibleOwners.get(name);
                    }

                    // The current tick count reaches the request through setDelay before it runs.
                    request.setDelay(value);

                    if (value == 0 || LifecycleUtils.isVisible(providers)) { // First run is forced, later runs check visibility
                        // Run Request
                        LogFacade.info(RequestManager.class.getSimpleName(), "executeLoopRequest, RUN");
                        request.run();
                    } else {
                        // Cancel Request
                        LogFacade.info(RequestManager.class.getSimpleName(), "executeLoopRequest, Cancel. Is not visible to user");

                        // Cancelling from inside the tick removes this loop's own future, so later
                        // ticks stop and a new observe for the tag can start a fresh loop.
                        cancelRequest(request);
                    }

                    synchronized (RequestManager.this) {
                        // Example: MAX-2 becomes MAX-1, MAX-1 becomes MAX, and MAX stays MAX, so
                        // the counter cannot overflow back to 0 and re-force a run.
                        if (value < Long.MAX_VALUE - 1) {
                            loopIterations.put(name, value + 1);
                        } else {
                            loopIterations.put(name, Long.MAX_VALUE);
                        }
                    }
                }
            }, initialDelay, interval, TimeUnit.SECONDS);

            scheduledFutures.put(name, f);

            LogFacade.verbose(RequestManager.class.getSimpleName(), "executeLoopRequest: ScheduledFutureMap: " + scheduledFutures);
        }
    }

    @Override
    public synchronized void cancelRequest(ManagedTask request) {
        LogFacade.debug(RequestManager.class.getSimpleName(), "cancelRequest: " + request.getTag() + " " + scheduledFutures);

        // With no future stored for the tag, only request.cancel() and removal of the pending
        // entry take effect; otherwise the future is also cancelled, with interruption allowed,
        // and removed from the map.
        request.cancel();

        pendingRequests.remove(request.getTag());

        if (scheduledFutures.get(request.getTag()) != null) {
            ScheduledFuture scheduledFuture = scheduledFutures.get(request.getTag());
            scheduledFuture.cancel(true);
            scheduledFutures.remove(request.getTag());
            LogFacade.verbose(RequestManager.class.getSimpleName(), "cancelRequest scheduledFutureIsCancelled: " + scheduledFuture.isCancelled() + " - " + scheduledFuture.isDone() + " " + scheduledFutures);
        }
    }


    private void registerRequest(ManagedTask request) {
        // Ids other than -1 are left alone; for -1 the next sequence number goes to setPriority.
        if (request.getId() == -1) {
            // id is not set, set it.
            if (requestIdSequence.get() + 10 >= Integer.MAX_VALUE) {
                requestIdSequence.set(0);
            }
            request.setPriority(requestIdSequence.incrementAndGet());
        }

        // Registering under the tag replaces any earlier request with the same tag.
        pendingRequests.put(request.getTag(), request);
    }
}
