/*
 * Wraps a StockPortfolioAdapter so screens deal only with this view. Every constructor creates the
 * adapter and a vertical LinearLayoutManager, and each setter forwards to the adapter and then
 * rebinds all rows.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulestrade.model.portfolio.PortfolioItem;

import java.util.List;

/**
 * RecyclerView that creates and owns its StockPortfolioAdapter and a vertical LinearLayoutManager.
 */
public class StockPortfolioRecyclerView extends RecyclerView {

    private StockPortfolioAdapter adapter;

    public StockPortfolioRecyclerView(Context context) {
        super(context);
        setUp();
    }

    public StockPortfolioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public StockPortfolioRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    /**
     * Runs from every constructor, so the adapter field is set before any setter can be called.
     */
    private void setUp() {
        adapter = new StockPortfolioAdapter(getContext());
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setCallback(StockPortfolioAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    public void setItems(List<PortfolioItem> items) {
        adapter.setItems(items);
        // The adapter never notifies on its own, so each setter here forces a full rebind.
        adapter.notifyDataSetChanged();
    }

    public void setFirstColumnKey(String key) {
        // Every row shows this column, so a key change rebinds all of them, not just one.
        adapter.setFirstColumnKey(key);
        adapter.notifyDataSetChanged();
    }

    public void setSecondColumnKey(String key) {
        adapter.setSecondColumnKey(key);
        adapter.notifyDataSetChanged();
    }

    public void setThirdColumnKey(String key) {
        adapter.setThirdColumnKey(key);
        adapter.notifyDataSetChanged();
    }
}
