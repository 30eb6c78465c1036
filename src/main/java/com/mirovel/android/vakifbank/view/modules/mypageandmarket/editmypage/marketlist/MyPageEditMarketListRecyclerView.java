/*
 * Keeps its own copy of the market list and renders it through an inner adapter. setMarkets
 * replaces the copy and redraws every row. A row tap looks up the market at the holder's current
 * position and hands it to the MarketClickListener. The listener can be set before or after the
 * markets, because it is read only at tap time.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.marketlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.vakifbank.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of the search markets a symbol can be added from; rows use the market name row
 * layout.
 */
public class MyPageEditMarketListRecyclerView extends RecyclerView {

    /**
     * The adapter reads only this list. setMarkets copies into it, so later additions or removals
     * in the caller's list are not shown until the next call.
     */
    private final List<SearchMarket> markets = new ArrayList<>();
    private MarketClickListener listener;

    public MyPageEditMarketListRecyclerView(Context context) {
        super(context);
        setUp();
    }

    public MyPageEditMarketListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new MarketAdapter());
    }

    /**
     * Copies the markets and redraws the rows.
     */
    public void setMarkets(List<SearchMarket> markets) {
        this.markets.clear();
        // A null list leaves the view empty instead of failing.
        if (markets != null) {
            this.markets.addAll(markets);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(MarketClickListener listener) {
        this.listener = listener;
    }

    private class MarketAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_market_name_list, parent, false);
            // The subclass is empty because RecyclerView.ViewHolder is abstract.
            ViewHolder holder = new ViewHolder(row) {
            };
            row.setOnClickListener(v -> {
                // The position is read when the tap happens, not when the holder is created,
                // because the holder is reused for other rows. NO_POSITION appears while the data
                // is changing, and the tap is then ignored.
                int position = holder.getAdapterPosition();
                if (listener != null && position != NO_POSITION) {
                    listener.onMarketClick(markets.get(position));
                }
            });
            return holder;
        }

        /**
         * The licence description is cleared on every bind so a recycled row never keeps old text;
         * only the market name is filled.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.rowMarketNameList_textView_marketName)).setText(markets.get(position).getName());
            ((TextView) holder.itemView.findViewById(R.id.rowMarketNameList_textView_licenseDescription)).setText("");
        }

        @Override
        public int getItemCount() {
            return markets.size();
        }
    }
}
