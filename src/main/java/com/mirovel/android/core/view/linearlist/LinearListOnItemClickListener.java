/*
 * Callback receiving the list, the clicked row view and its position.
 */
package com.mirovel.android.core.view.linearlist;

import android.view.View;

/**
 * Click on a row of a LinearListView; position is -1 for a section header.
 */
public interface LinearListOnItemClickListener {

    void onItemClick(LinearListView linearListView, View view, int position);
}
