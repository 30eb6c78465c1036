/*
 * A RecyclerView that creates its own MarketNameListAdapter and a vertical linear layout in every
 * constructor, so it works whether it is built from XML or in code. It gives its owner only list
 * updates, refresh and the click listener.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.marketname;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.model.Market;

import java.util.List;

public class MarketNameListRecyclerView extends RecyclerView {

    private MarketNameListAdapter adapter;

    public MarketNameListRecyclerView(Context context) {
        super(context);
        setUpAdapter();
    }

    public MarketNameListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpAdapter();
    }

    public MarketNameListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpAdapter();
    }

    private void setUpAdapter() {
        // The adapter is kept in a field so that updateMarkets and the listener setter can reach
        // it without casting getAdapter().
        setAdapter(adapter = new MarketNameListAdapter(getContext()));
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void updateMarkets(List<Market> markets) {
        adapter.setMarkets(markets);
        // setMarkets only swaps the data, so the full redraw is requested here.
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnMarketClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
