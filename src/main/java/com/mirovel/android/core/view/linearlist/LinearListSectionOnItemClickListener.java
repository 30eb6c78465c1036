/*
 * Callback receiving the list, the clicked header or item view and its position.
 */
package com.mirovel.android.core.view.linearlist;

import android.view.View;

/**
 * Click on a section header or item of a sectioned LinearListView.
 */
public interface LinearListSectionOnItemClickListener {

    void onSectionClick(LinearListView linearListView, View view, int position);
}
