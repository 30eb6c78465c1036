package com.mirovel.android.core.view.screenview;

/**
 * Marker for helpers that a ScreenView registers to process its views.
 */
public interface ViewProcessor {
}
