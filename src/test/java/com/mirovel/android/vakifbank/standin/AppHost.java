/*
 * Drives the app's activities the way the system would: start() creates the manifest's content
 * providers once, then builds each activity from its intent with Robolectric, pausing and stopping
 * the one before. rest() then runs the main looper until the screen stops changing or the app
 * starts another activity, and that activity's intent feeds the next round. The only shared state
 * is current, the controller of the activity on top, which rest(), back() and the accessors read,
 * so start() must run before any of them. The static helpers turn view trees into text, so rest()
 * can compare snapshots and tests can read the screen.
 */
package com.mirovel.android.vakifbank.standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the app under Robolectric, as Android would: starts the launcher activity
 * that the PackageManager finds from the manifest's launcher intent filter (or a given intent),
 * follows each activity that the app starts, and runs the main looper in step with real time until
 * the app rests (its requests run on background threads against the stand-in servers). The app's
 * local services are Robolectric's real bound services (robolectric.bindRealServices, set in
 * pom.xml): a bind creates the service and calls its onBind, and once its last client unbinds it is
 * destroyed, as Android's activity manager does.
 */
public final class AppHost {

    /**
     * Length of one round in rest(): the looper's clock moves this far, and the thread also sleeps
     * this long in real time.
     */
    private static final long STEP_MILLIS = 50;
    /**
     * Both values can be set with system properties. REST_MILLIS is how long the screen must stay
     * unchanged, and TIMEOUT_MILLIS caps one rest() call however often the screen changes.
     */
    private static final long REST_MILLIS = Long.getLong("start.rest.millis", 1500);
    private static final long TIMEOUT_MILLIS = Long.getLong("start.screen.millis", 30000);

    /** Called with each activity that has come up and rested. */
    public interface ScreenListener {
        void onScreen(Activity activity) throws Exception;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until the first start(), so activity(), controller(), rest(), settle() and back() all
     * need a start() before them.
     */
    private ActivityController<? extends Activity> current;
    /**
     * Providers are created once for each AppHost, so a later start(), such as the one settle()
     * makes, does not set them up again.
     */
    private boolean providersCreated;

    /** The launcher intent, as the home screen sends it. */
    public Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the app from the launcher and follows it until an activity rests without starting another. */
    public Activity start() throws Exception {
        return start(launcherIntent(), null);
    }

    /**
     * Follows the chain of started activities. Each round builds the activity from the intent, and
     * rest() returns the next started intent or null, which ends the loop. At most 10 activities
     * come up in one call, so a screen that keeps starting others cannot loop forever. The
     * listener sees each activity after it has rested.
     */
    public Activity start(Intent intent, ScreenListener listener) throws Exception {
        if (!providersCreated) {
            providersCreated = true;
            createProviders();
        }
        for (int n = 0; intent != null && n < 10; n++) {
            // The activity class comes from the intent's explicit component; rest() only hands
            // back intents that name one.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (current != null) {
                // The previous activity is paused and stopped but not destroyed, as when another
                // activity covers it.
                current.pause().stop();
            }
            // setup() takes the new activity through create, start, post-create, resume and
            // becoming visible.
            current = Robolectric.buildActivity(type, intent).setup();
            intent = rest();
            if (listener != null) {
                listener.onScreen(current.get());
            }
        }
        return current.get();
    }

    public Activity activity() {
        return current.get();
    }

    public ActivityController<? extends Activity> controller() {
        return current;
    }

    /**
     * Runs the main looper until the screen has not changed for a while, another activity was
     * started (then that one comes up, and its intent is returned), or the time is up.
     */
    public Intent rest() throws InterruptedException {
        return rest(REST_MILLIS);
    }

    /** As rest(), the screen counting as rested once it has not changed for quietMillis. */
    public Intent rest(long quietMillis) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        String last = "";
        long quietSince = System.currentTimeMillis();
        // The deadline counts from the call, so one rest() lasts at most TIMEOUT_MILLIS of real
        // time even if the screen never settles.
        long end = quietSince + TIMEOUT_MILLIS;
        while (System.currentTimeMillis() < end) {
            // Moves the looper's clock one step and runs the work that falls due within it, so
            // delayed callbacks fire as time passes.
            looper.idleFor(STEP_MILLIS, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            // Only intents that name a component are followed; an implicit one is still taken off
            // the queue and then ignored.
            if (next != null && next.getComponent() != null) {
                // Runs the work already queued before returning, so the current activity finishes
                // its own reaction to starting the next one.
                looper.idle();
                return next;
            }
            // The snapshot covers both the activity's window and any dialog on top, so a dialog
            // opening or closing counts as a change.
            String now = describe(current.get().getWindow().getDecorView()) + describe(dialogView());
            // A running pool thread restarts the quiet period, so the rest also waits for a
            // server's answer while the screen is still. For example, with quietMillis 1500 the
            // screen must stay the same and no pool thread may run for 1.5 s in a row.
            if (!now.equals(last) || busy()) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= quietMillis) {
                break;
            }
            // The real sleep gives background threads time to progress, since idleFor only moves
            // the looper's clock.
            Thread.sleep(STEP_MILLIS);
        }
        // Null both when the screen rested and when time ran out; callers cannot tell the two
        // apart.
        return null;
    }

    /** Whether one of the app's pool threads is running (e.g. waiting for a server's answer). */
    private static boolean busy() {
        // Matches the "pool-" names that the default thread factory of Executors gives. A pool
        // thread parked while waiting for work is not RUNNABLE, so it does not count.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("pool-") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Rests, and brings up any activity that the app started meanwhile. */
    public Activity settle() throws Exception {
        return settle(REST_MILLIS);
    }

    /** As settle(), with rest(quietMillis). */
    public Activity settle(long quietMillis) throws Exception {
        Intent next = rest(quietMillis);
        // If the rest ended with a started activity, start() follows it and any activities after
        // it; otherwise the current activity is returned.
        return next != null ? start(next, null) : current.get();
    }

    /** The back key: the dialog showing on top takes it, else the activity; then the app rests. */
    public void back() throws Exception {
        // Only the latest dialog is checked; older dialogs still showing beneath it are not.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            activity().onBackPressed();
        }
        // Calls settle() rather than rest(), so an activity that the back key starts is brought up
        // too.
        settle();
    }

    /** The decor view of the dialog showing on top, or null. */
    public static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null;
    }

    /** The texts that a view tree shows, each followed by " | "; none for no view. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root != null) {
            for (View v : all(root)) {
                // Takes only non-empty texts that are shown, which isShown checks through the
                // ancestors too, in breadth-first order. For example, a title above a button gives
                // "Title | OK | ".
                if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                    out.append(((TextView) v).getText()).append(" | ");
                }
            }
        }
        return out.toString();
    }

    /** A view and all the views under it, breadth first. */
    public static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        // The list is also the queue: children are appended while i walks forward, so each view is
        // visited once and the loop ends when no group adds more.
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) out.get(i);
                for (int k = 0; k < g.getChildCount(); k++) {
                    out.add(g.getChildAt(k));
                }
            }
        }
        return out;
    }

    /** The view tree's classes, visibility and texts. */
    public static String describe(View view) {
        if (view == null) {
            return "";
        }
        // The visibility number follows the class name, so a view turning GONE or VISIBLE changes
        // the string even when its text does not.
        StringBuilder out = new StringBuilder(view.getClass().getSimpleName()).append(view.getVisibility());
        if (view instanceof TextView) {
            out.append('"').append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            out.append('[');
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(describe(group.getChildAt(i)));
            }
            out.append(']');
        }
        return out.toString();
    }

    /** As Android does when the app's process starts: the manifest's content providers are created. */
    private void createProviders() throws Exception {
        // GET_PROVIDERS fills info.providers from the manifest; it is null when the app declares
        // none.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                // Each provider is created from its class name and attached to its authority,
                // before the first activity is built.
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        }
    }
}
