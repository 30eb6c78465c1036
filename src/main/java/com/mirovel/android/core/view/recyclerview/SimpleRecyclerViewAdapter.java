/*
 * Subclasses supply getItem and a three-argument bind. RecyclerView's two-argument bind fetches
 * the item, hands it to that bind, and then sets a row click listener that forwards to the single
 * registered listener.
 */
package com.mirovel.android.core.view.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that binds each row with its item and reports row clicks with the item.
 */
public abstract class SimpleRecyclerViewAdapter<T, VH extends SimpleRecyclerViewHolder<T>> extends RecyclerView.Adapter<VH> {

    private OnListItemClickListener<T> onListItemClickListener;

    public abstract T getItem(int position);

    public abstract void onBindViewHolder(VH viewHolder, int position, T item);

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        final T item = getItem(position);
        onBindViewHolder(viewHolder, position, item);
        // The item is captured when the row is bound, but the position and the listener are both
        // read when the click happens. So a listener set after binding still receives clicks, and
        // no listener means the click is ignored.
        viewHolder.itemView.setOnClickListener(view -> {
            if (onListItemClickListener != null) {
                onListItemClickListener.onItemClick(viewHolder.getAdapterPosition(), item);
            }
        });
    }

    public void setOnListItemClickListener(OnListItemClickListener<T> onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }
}
