/*
 * Subclass of StateLayout that adds no behaviour; its four constructors pass their arguments
 * straight to the matching StateLayout constructors.
 */
package com.mirovel.android.vakifbank.util.view;

import android.content.Context;
import android.util.AttributeSet;

import cv.StateLayout;

public class MirovelStateLayout extends StateLayout {

    public MirovelStateLayout(Context context) {
        super(context);
    }

    public MirovelStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MirovelStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MirovelStateLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
