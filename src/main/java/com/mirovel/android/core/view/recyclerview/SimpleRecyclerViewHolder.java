/*
 * Plain ViewHolder subclass that only carries the row view. Its T parameter matches the adapter's
 * item type; it stores no item.
 */
package com.mirovel.android.core.view.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a SimpleRecyclerViewAdapter row showing one T.
 */
public class SimpleRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public SimpleRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
