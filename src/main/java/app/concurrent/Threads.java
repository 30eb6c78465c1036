package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Utility class for initializing and maintaining a unified threadpool for parallel operations.
 * maintained: ExecutorServices , MainHandler
 */
public class Threads {

    /**
     * Sampled once at class load; the scheduler size below does not follow later changes.
     */
    private static int cpuCount = Runtime.getRuntime().availableProcessors();

    private static ExecutorService cachedPool = Executors.newCachedThreadPool();
    /**
     * The scheduler keeps four threads per reported processor, e.g. 8 processors give 32 threads.
     */
    private static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(cpuCount * 4);

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the shared scheduler for background actions.
     */
    private static ScheduledExecutorService getScheduler() {
        return scheduler;
    }

    public static ExecutorService getCachedPool() {
        return cachedPool;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Add an action to the threadpool
     */
    public static void execute(Runnable action) {
        getCachedPool().execute(action);
    }

    /**
     * Schedule an operation to the thread pool after a defined duration
     */
    public static ScheduledFuture<?> schedule(Runnable action,
                                              int time,
                                              TimeUnit unit) {
        // The time is an int, so delays beyond Integer.MAX_VALUE units cannot be expressed.
        return getScheduler().schedule(action, time, unit);
    }

    /**
     * Schedule an operation to the thread pool after a defined duration and repeat it's execution after every defined interval
     */
    public static ScheduledFuture<?> scheduleRepeating(Runnable action,
                                                       int initialDelay,
                                                       int delay,
                                                       TimeUnit unit) {

        // The delay counts from the end of one run to the start of the next, so a slow run pushes
        // later runs back; an exception in a run stops further repeats.
        return getScheduler().scheduleWithFixedDelay(action, initialDelay, delay, unit);
    }

    /**
     * dispatch given action to given dispatcher.
     */
    public static void dispatch(Dispatcher dispatcher, Runnable action) {
        // A null dispatcher means the action is posted to the main thread.
        if (dispatcher != null) {
            dispatcher.dispatch(action);
        } else {
            getMainHandler().post(action);
        }
    }

}
