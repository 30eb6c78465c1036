/*
 * Resets process-wide static state by reflection just before Robolectric creates each test's
 * Application. The named static fields of the STATE entries, or every non-final one with *, are
 * emptied if they are collections, set false if they are AtomicBooleans, and set to null
 * otherwise. Then, once a main looper exists, the app's two executors are shut down and replaced
 * and the click debounce is reopened. Last, the process lifecycle owner's counters are put back to
 * the values of a fresh process.
 */
package com.mirovel.android.vakifbank.standin;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Android starts the app in a new process each time; Robolectric keeps one class loader for all tests
 * of a sandbox. Before Robolectric creates the Application of each test, this puts the app's
 * process-wide state back as a new process has it: the core singleton that the Application sets once
 * (MirovelCore), the storage and theme preferences bound to the last test's files, and the lifecycle
 * bookkeeping of running activities (the app's, and the process lifecycle's count of started ones),
 * the app's thread pools (the last test's polls end with its process), and ButterKnife's click
 * debounce, which a click at the end of the last test left shut (its reopening was queued on the
 * last test's main looper).
 * Registered in META-INF/services.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    /**
     * Each entry is class#field; "*" takes every static, non-final, non-primitive field of the
     * class.
     */
    private static final String[] STATE = {
            "app.mirovel.core.MirovelCore#*",
            "app.storage.StorageManager#instance",
            "com.mirovel.android.vakifbank.theme.ThemePreferences#preferences",
            "com.mirovel.android.core.base.lifecycle.LifecycleUtils#defaultProvider",
            "com.mirovel.android.core.view.screenview.ScreenActivity#runningActivityIds",
            "com.mirovel.android.core.view.screenview.ScreenActivity#applicationPaused"};

    @Override
    public void onSetupApplicationState() {
        try {
            for (String entry : STATE) {
                String[] parts = entry.split("#");
                for (Field field : Class.forName(parts[0]).getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Primitive statics are never touched, since null cannot be stored in them.
                    if (Modifier.isStatic(modifiers) && !field.getType().isPrimitive()
                            && (parts[1].equals("*") ? !Modifier.isFinal(modifiers) : field.getName().equals(parts[1]))) {
                        field.setAccessible(true);
                        Object value = field.get(null);
                        // Collections are emptied in place and keep their instance, so a final
                        // collection field can be reset as well.
                        if (value instanceof Collection) {
                            ((Collection<?>) value).clear();
                        } else if (value instanceof AtomicBoolean) {
                            ((AtomicBoolean) value).set(false);
                        } else {
                            field.set(null, null);
                        }
                    }
                }
            }
            // The last test's app threads (polls, scheduled requests) end with its process, and its
            // debounce with them. Before the first test there is no main looper yet, no app thread
            // and no click.
            if (Looper.getMainLooper() != null) {
                Class<?> threads = Class.forName("app.concurrent.Threads");
                Field cpuCount = threads.getDeclaredField("cpuCount");
                cpuCount.setAccessible(true);
                renew(threads, "cachedPool", Executors.newCachedThreadPool());
                // The new scheduler has four times the class's cpuCount threads.
                renew(threads, "scheduler", Executors.newScheduledThreadPool(cpuCount.getInt(null) * 4));
                Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
                debounce.setAccessible(true);
                debounce.setBoolean(null, true);
            }
            // ProcessLifecycleOwner is a process singleton that outlives each test. Its started
            // and resumed counts go back to 0 and both sent flags to true, as before any activity
            // has started.
            Object process = Class.forName("androidx.lifecycle.ProcessLifecycleOwner").getMethod("get").invoke(null);
            for (String counter : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
                Field field = process.getClass().getDeclaredField(counter);
                field.setAccessible(true);
                field.set(process, counter.endsWith("Sent") ? (Object) true : (Object) 0);
            }
        } catch (ReflectiveOperationException e) {
            // A missing class, field or method fails the setup at once instead of leaving stale
            // state behind.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The old executor is stopped with shutdownNow, which interrupts its running tasks, before the
     * fresh one is stored in the same static field.
     */
    private static void renew(Class<?> owner, String name, ExecutorService fresh) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        ((ExecutorService) field.get(null)).shutdownNow();
        field.set(null, fresh);
    }
}
