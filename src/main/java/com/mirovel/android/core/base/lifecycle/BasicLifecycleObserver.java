/*
 * Tracks whether a lifecycle owner is visible by reacting to its lifecycle events, and exposes the
 * result as a VisibilityProvider flag. Create and start set the flag to true and destroy clears it
 * at once. Stop clears it only after a 700 ms delay on the main thread, and a later start cancels
 * that delay.
 */
package com.mirovel.android.core.base.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.logging.LogFacade;

public class BasicLifecycleObserver implements LifecycleObserver, VisibilityProvider {

    private static String TAG = "BasicLifecycleObserver";

    private boolean visible = true;

    private Handler handler = new Handler(Looper.getMainLooper());

    private String name = "";

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            visible = false;
        }
    };

    public BasicLifecycleObserver(String name) {
        this.name = name;
    }

    @Override
    public boolean isVisibleToUser() {
        return visible;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate() {
        LogFacade.verbose(TAG, "onCreate - " + name);
        visible = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        LogFacade.verbose(TAG, "onDestroy - " + name);
        visible = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onStart() {
        LogFacade.verbose(TAG, "onStart - " + name);
        handler.removeCallbacks(hideRunnable);
        visible = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop() {
        LogFacade.verbose(TAG, "onStop - " + name);
        // Example: a stop followed by a start within 700 ms removes the pending hide, so
        // isVisibleToUser never reads false. With no start in that window the runnable runs and
        // the flag drops to false.
        handler.postDelayed(hideRunnable, 700);
    }

    public String getName() {
        return name;
    }
}
