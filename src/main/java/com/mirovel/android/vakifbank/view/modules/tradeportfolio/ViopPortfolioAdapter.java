/*
 * Backs a RecyclerView of VIOP portfolio rows. Each ViopPortfolioItem fills a four-column row: its
 * name first, then the attribute values found under three column keys. Setting the items or the
 * keys only stores them, so the caller must notify the view afterwards. Taps on a row's content
 * area reach the Callback with the item at the holder's current position.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulestrade.model.portfolio.ViopPortfolioItem;
import com.mirovel.android.vakifbank.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with one row per ViopPortfolioItem: the name in column 1, then three columns showing the
 * item's formatted values for the selected keys.
 */
public class ViopPortfolioAdapter extends RecyclerView.Adapter<ViopPortfolioAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list: it is replaced in place by setItems and never handed out.
     */
    private List<ViopPortfolioItem> items;
    private Callback callback;
    /**
     * The keys start empty, so rows bound before any key is set look up the empty key.
     */
    private String firstColumnKey = "";
    private String secondColumnKey = "";
    private String thirdColumnKey = "";

    public ViopPortfolioAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ViopPortfolioItem> items) {
        // Copies the items into the adapter's own list, so later changes to the caller's list are
        // not seen; null leaves the adapter empty.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the key; rows already on screen show the old column until the view is notified.
     */
    public void setFirstColumnKey(String firstColumnKey) {
        this.firstColumnKey = firstColumnKey;
    }

    public void setSecondColumnKey(String secondColumnKey) {
        this.secondColumnKey = secondColumnKey;
    }

    public void setThirdColumnKey(String thirdColumnKey) {
        this.thirdColumnKey = thirdColumnKey;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_portfolio_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViopPortfolioItem item = items.get(position);
        holder.textViewColumn1.setText(item.getName());
        // If a lookup returns null, the cell shows empty text.
        holder.textViewColumn2.setText(item.getAttributes().get(firstColumnKey));
        holder.textViewColumn3.setText(item.getAttributes().get(secondColumnKey));
        holder.textViewColumn4.setText(item.getAttributes().get(thirdColumnKey));
    }

    public interface Callback {
        void onClick(ViopPortfolioItem item);
    }

    /**
     * Inner, not static, so the click handler can reach the adapter's callback and items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewColumn1;
        TextView textViewColumn2;
        TextView textViewColumn3;
        TextView textViewColumn4;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewColumn1 = (TextView) itemView.findViewById(R.id.rowPortfolioItem_textView_column1);
            textViewColumn2 = (TextView) itemView.findViewById(R.id.rowPortfolioItem_textView_column2);
            textViewColumn3 = (TextView) itemView.findViewById(R.id.rowPortfolioItem_textView_column3);
            textViewColumn4 = (TextView) itemView.findViewById(R.id.rowPortfolioItem_textView_column4);
            itemView.findViewById(R.id.rowPortfolioItem_linearLayout_content).setOnClickListener(v -> {
                // A holder whose row is being removed or not yet laid out reports NO_POSITION, so
                // its taps are ignored instead of indexing the list with -1.
                if (callback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The position is read when the tap happens, not at bind time, so the right
                    // item is passed even after rows move.
                    callback.onClick(items.get(getAdapterPosition()));
                }
            });
        }
    }
}
