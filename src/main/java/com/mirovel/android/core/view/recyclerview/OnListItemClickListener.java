/*
 * Receives the row's adapter position, read at click time, together with the item that was bound
 * to that row.
 */
package com.mirovel.android.core.view.recyclerview;

/**
 * Click on a row of a SimpleRecyclerViewAdapter.
 */
public interface OnListItemClickListener<T> {

    void onItemClick(int position, T item);
}
