/*
 * Four lifecycle notifications, each passing the ScreenView it concerns, so one observer can serve
 * several screens.
 */
package com.mirovel.android.core.view.screenview;

/**
 * Observer of a ScreenView's lifecycle.
 */
public interface ScreenLifecycleCallback {

    void onCreate(ScreenView screenView);

    void onResume(ScreenView screenView);

    void onPause(ScreenView screenView);

    void onDestroy(ScreenView screenView);
}
