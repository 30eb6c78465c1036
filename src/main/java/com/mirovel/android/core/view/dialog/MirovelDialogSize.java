/*
 * Holds a width fraction and turns a parent width into a pixel width, while the height always
 * stays the wrap-content flag.
 */
package com.mirovel.android.core.view.dialog;

import android.view.ViewGroup;

/**
 * Dialog width as a share of the activity's width; the height wraps the content.
 */
public class MirovelDialogSize {

    private final float widthPercentage;

    public MirovelDialogSize(float widthPercentage) {
        this.widthPercentage = widthPercentage;
    }

    public float getWidth(int parentWidth) {
        // A fraction of 0.8 on a 1080 px parent gives 864.0; nothing limits the fraction to the
        // 0..1 range.
        return parentWidth * widthPercentage;
    }

    public float getHeight(int parentHeight) {
        // parentHeight is ignored and the result is the WRAP_CONTENT flag as a float, not a pixel
        // size.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
