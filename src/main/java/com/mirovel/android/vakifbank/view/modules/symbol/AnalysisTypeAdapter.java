/*
 * Adapts a copied list of AnalysisModule to cells that are centered TextViews built in code. Each
 * cell shows the module's title with its icon drawn above the text. A tap reports the module at
 * the holder's current position. setItems does not notify the RecyclerView, so the caller must
 * refresh it.
 */
package com.mirovel.android.vakifbank.view.modules.symbol;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.vakifbank.model.analysis.AnalysisModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the analysis grid: the module's icon above its title; a tap reports the module.
 */
public class AnalysisTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<AnalysisModule> items = new ArrayList<>();
    private OnItemClickListener listener;

    public AnalysisTypeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<AnalysisModule> modules) {
        items.clear();
        // Nothing is notified here, so items must be set before the adapter is attached, or the
        // caller must notify afterwards; otherwise the rows stay stale.
        items.addAll(modules);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is built with the adapter's constructor context rather than the parent's. The
        // padding values are raw pixels.
        TextView cell = new TextView(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(16, 24, 16, 24);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(cell) {
        };
        cell.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // The position is taken at tap time; NO_POSITION during data changes is ignored.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.clickItem(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnalysisModule module = items.get(position);
        TextView cell = (TextView) holder.itemView;
        // getTitleRes is used as a string resource id. getIconRes is used as a drawable id placed
        // in the top slot, since the arguments run left, top, right, bottom.
        cell.setText(module.getTitleRes());
        cell.setCompoundDrawablesWithIntrinsicBounds(0, module.getIconRes(), 0, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void clickItem(AnalysisModule module);
    }
}
