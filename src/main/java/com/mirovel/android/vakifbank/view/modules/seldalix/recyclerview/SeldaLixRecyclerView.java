/*
 * Copies the levels and trades of a SeldaLixSnapshot and shows them as one run of rows. Positions
 * below the level count are depth levels, and the remaining positions are trades offset by that
 * count. Every row is a six-cell horizontal LinearLayout built once per holder and refilled on
 * bind, and null values are shown as "-". Only level rows respond to taps, reporting that level's
 * buy and sell values.
 */
package com.mirovel.android.vakifbank.view.modules.seldalix.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixSnapshot;
import com.mirovel.android.core.modulesportal.seldalix.model.SymbolTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Depth levels (buy side left, sell side right) followed by the last trades of one symbol. Rows
 * are plain text cells built in code.
 */
public class SeldaLixRecyclerView extends RecyclerView {

    private final List<SeldaLixLevel> levels = new ArrayList<>();
    private final List<SymbolTransaction> transactions = new ArrayList<>();
    /**
     * Read on each bind to hide the outer order-count cells of level rows; it stays true until
     * updateData passes false.
     */
    private boolean showVolumes = true;
    private SeldaLixClickListener listener;

    public SeldaLixRecyclerView(Context context) {
        super(context);
        setUp();
    }

    public SeldaLixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new RowAdapter());
    }

    public void setOnSeldaLixClickListener(SeldaLixClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows with the snapshot's levels and trades; without volumes the order count
     * columns are left out.
     */
    public void updateData(SeldaLixSnapshot snapshot, boolean showVolumes) {
        // snapshot must be non-null. Both lists are replaced before one notify, so the boundary
        // between levels and trades always matches the new data.
        this.showVolumes = showVolumes;
        levels.clear();
        transactions.clear();
        levels.addAll(snapshot.getLevels());
        transactions.addAll(snapshot.getExtras());
        getAdapter().notifyDataSetChanged();
    }

    private class RowAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Six cells of width 0 and weight 1 share the row equally. Bind hides cells instead of
            // removing them, so every holder keeps exactly six children. The padding values are
            // raw pixels.
            for (int i = 0; i < 6; i++) {
                TextView cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(4, 12, 4, 12);
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            ViewHolder holder = new ViewHolder(row) {
            };
            row.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                // The bounds check lets only level rows fire. For example, with 5 levels and 3
                // trades, a tap at position 6 (a trade) or at NO_POSITION (-1) does nothing.
                if (listener != null && position >= 0 && position < levels.size()) {
                    listener.onDepthClicked(levels.get(position).getValueBuy(), levels.get(position).getValueSell());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            String[] cells;
            // For example, with 5 levels, position 4 is the last level and position 5 maps to
            // transactions.get(0).
            if (position < levels.size()) {
                SeldaLixLevel level = levels.get(position);
                // The buy side fills the left three cells from the outside in (order count,
                // amount, price), and the sell side mirrors it on the right, so the two prices
                // meet in the middle.
                cells = new String[]{level.getOrderCountBuyOrDelayed(), level.getAmountBuyOrDelayed(), level.getValueBuy(),
                        level.getValueSell(), level.getAmountSellOrDelayed(), level.getOrderCountSellOrDelayed()};
                // Visibility is set on every bind because one holder can show a level row and
                // later a trade row.
                row.getChildAt(0).setVisibility(showVolumes ? VISIBLE : GONE);
                row.getChildAt(5).setVisibility(showVolumes ? VISIBLE : GONE);
            } else {
                SymbolTransaction transaction = transactions.get(position - levels.size());
                cells = new String[]{transaction.getCloseTime(), transaction.getPrice(), transaction.getAmount(),
                        transaction.getBucketName(), transaction.getSecurityName(), ""};
                // Trade rows use five cells. Cell 0 is shown again even when volumes are off, and
                // cell 5 is always hidden; its text is still set to the empty string below.
                row.getChildAt(0).setVisibility(VISIBLE);
                row.getChildAt(5).setVisibility(GONE);
            }
            for (int i = 0; i < cells.length; i++) {
                ((TextView) row.getChildAt(i)).setText(cells[i] == null ? "-" : cells[i]);
            }
        }

        @Override
        public int getItemCount() {
            // Levels and trades count as one list, with no header or separator row between them.
            return levels.size() + transactions.size();
        }
    }
}
