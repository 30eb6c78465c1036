/*
 * Single-method callback that carries two boolean flags when a calculation finishes; it holds no
 * logic.
 */
package com.mirovel.android.core.view.linechart.helpers;

/**
 * Told on the main thread when a calculation has finished.
 */
public interface LineChartHelperCallback {

    void onCalculateComplete(boolean isMainSet, boolean isRedrawn);
}
