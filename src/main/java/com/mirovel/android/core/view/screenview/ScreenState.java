/*
 * Four states, declared from creation to destruction, so ordinal() follows that order.
 */
package com.mirovel.android.core.view.screenview;

/**
 * Lifecycle states of a ScreenView.
 */
public enum ScreenState {
    CREATED,
    RESUME,
    PAUSE,
    DESTROYED
}
