/*
 * Keeps the symbol-search auto-complete field ready to show suggestions for any text, including
 * none. The drop-down can therefore open as soon as the field gains focus.
 */
package com.mirovel.android.vakifbank.util.view.searchtoolbar;

import android.content.Context;
import android.util.AttributeSet;

import cv.FontAutoCompleteTextView;

/**
 * Font handling is inherited. Only the filtering threshold is changed here.
 */
public class SearchToolbarAutoCompleteTextView extends FontAutoCompleteTextView {
    public SearchToolbarAutoCompleteTextView(Context context) {
        super(context);
    }

    public SearchToolbarAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchToolbarAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SearchToolbarAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // suggestions are shown even for an empty query
    @Override
    public boolean enoughToFilter() {
        return true;
    }
}
