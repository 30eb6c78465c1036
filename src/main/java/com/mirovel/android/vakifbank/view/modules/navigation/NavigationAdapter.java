/*
 * Shows a list of ResourceIdProvider items as single-text rows and reports row taps to the
 * listener given at construction. setItems copies the supplied items into the adapter's own list
 * and redraws every row. Each holder's click handler reads that same list, so the row text and the
 * clicked item both come from its current contents.
 */
package com.mirovel.android.vakifbank.view.modules.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.ResourceIdProvider;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {

    /**
     * The adapter owns this copy of the items. setItems replaces its contents in place and the
     * field is never reassigned, so holders always read the current list.
     */
    private List<ResourceIdProvider> items = new ArrayList<>();
    private ItemClickListener listener;

    public NavigationAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<? extends ResourceIdProvider> items) {
        // Clearing before adding makes each call replace the items rather than append to them. An
        // empty list leaves no rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_single_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowSingleText_textView_text)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The position is read at click time, not bind time, so a click reports the item the
            // row shows now; a click while the row has no adapter position is ignored.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(items.get(position));
                }
            });
        }

        protected void bind(ResourceIdProvider item) {
            // The item supplies a string resource id, so setText looks the text up in resources
            // rather than showing a number.
            textView.setText(item.getResourceId());
        }
    }

    public interface ItemClickListener {
        void onItemClick(ResourceIdProvider provider);
    }
}
