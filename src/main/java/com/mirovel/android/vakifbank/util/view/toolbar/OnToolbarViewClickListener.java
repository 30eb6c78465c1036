package com.mirovel.android.vakifbank.util.view.toolbar;

import android.view.View;

/**
 * Receives the clicked view id and the view itself.
 */
public interface OnToolbarViewClickListener {
    void onViewClick(int id, View view);
}
