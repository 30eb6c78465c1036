/*
 * Maps a view's drawable state array to an alpha value and pushes an enabled flag down a view
 * tree. findState is the shared decoder that both alpha helpers use.
 */
package com.mirovel.android.core.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * State helpers of the touchable and tinted views: a disabled view is drawn half transparent, a
 * pressed one slightly faded.
 */
public class ViewUtilities {

    private static final float ALPHA_DISABLED = 0.5f;
    private static final float ALPHA_PRESSED = 0.7f;

    /**
     * Reads a drawable state into [enabled, pressed, selected, checked].
     */
    public static boolean[] findState(int[] drawableState) {
        // A state missing from the array stays false, so an empty array reads as disabled.
        boolean[] states = new boolean[4];
        for (int state : drawableState) {
            if (state == android.R.attr.state_enabled) {
                states[0] = true;
            } else if (state == android.R.attr.state_pressed) {
                states[1] = true;
            } else if (state == android.R.attr.state_selected) {
                states[2] = true;
            } else if (state == android.R.attr.state_checked) {
                states[3] = true;
            }
        }
        return states;
    }

    public static void changeViewState(View view, int[] drawableState) {
        boolean[] states = findState(drawableState);
        // Disabled wins over pressed: pressed without enabled gives 0.5, enabled and pressed gives
        // 0.7, and enabled alone gives 1.
        view.setAlpha(!states[0] ? ALPHA_DISABLED : states[1] ? ALPHA_PRESSED : 1f);
    }

    public static void changeViewStateOnlyDisabled(View view, int[] drawableState) {
        // Ignores pressed, so the result is only ever 1 or 0.5.
        view.setAlpha(findState(drawableState)[0] ? 1f : ALPHA_DISABLED);
    }

    /**
     * Enables or disables every view inside the group.
     */
    public static void changeContentEnabled(ViewGroup viewGroup, boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // The recursion reaches every nested level, not just direct children, and the group
            // itself is not changed.
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                changeContentEnabled((ViewGroup) child, enabled);
            }
        }
    }
}
