package com.mirovel.android.vakifbank.start;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovel.android.vakifbank.standin.AppHost;
import com.mirovel.android.vakifbank.standin.FreshProcess;
import com.mirovel.android.vakifbank.standin.StandInInfo;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the start tests read (texts on the screen and in the dialog on top, the stand-in's request
 * counts) and the process restart that the host does.
 */
final class Screen {

    private Screen() {
    }

    /** The shown view whose text is exactly this, in the tree or null. */
    static TextView find(View view, String text) {
        // Pattern.quote turns the text into a literal, and find needs a whole match, so "GARAN"
        // does not find a view that reads "GARAN 12,50".
        return find(view, Pattern.compile(Pattern.quote(text)));
    }

    /** The shown view whose whole text matches, in the tree or null. */
    static TextView find(View view, Pattern text) {
        // A view that is gone or invisible is skipped together with all its children, so text
        // under a hidden parent is never found. A null root, such as an absent dialog, gives null.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.matcher(((TextView) view).getText()).matches()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order and depth first, so when several views show the text,
            // the first one in layout order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with this text in the dialog on top (null if none). */
    static TextView inDialog(String text) {
        return find(AppHost.dialogView(), text);
    }

    /**
     * Starts the app's process anew, as Android does after the process ended: its process-wide state
     * as new (the app's files and preferences stay), then the Application's start. The app's store
     * writes its files 100 ms after a change, on its own thread: those writes are let finish first.
     */
    static void restartProcess() throws InterruptedException {
        // Waits past the store's delayed write before the reset, so a change made just before the
        // restart is on disk when the new process reads it.
        Thread.sleep(500);
        new FreshProcess().onSetupApplicationState();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Runs the main looper in step with real time until the condition holds or the seconds are up. */
    static boolean idleUntil(Callable<Boolean> condition, int seconds) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        // The condition is checked before each step, so one that already holds returns at once
        // without moving the looper. With seconds at 0 or less, a false condition returns false
        // after one check.
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                return false;
            }
            // Each step moves the looper's scheduled time 100 ms and also sleeps 100 ms, so the
            // app's timed work and the wall clock it reads stay close together.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return true;
    }

    /** How many times the stand-in has answered "METHOD /path" in this run. */
    static int requests(String methodAndPath) throws Exception {
        // The counts add up across the whole run, so callers compare against an earlier reading.
        // optInt gives 0 for a call not yet answered.
        return new JSONObject(StandInInfo.read().state()).getJSONObject("requests").optInt(methodAndPath);
    }
}
