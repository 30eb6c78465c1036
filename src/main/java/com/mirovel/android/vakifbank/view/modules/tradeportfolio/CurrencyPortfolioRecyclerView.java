/*
 * RecyclerView that owns a CurrencyPortfolioAdapter in a vertical linear layout and forwards the
 * click callback and column keys to it. Each constructor calls setUpAdapter, so the adapter exists
 * before any setter runs.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CurrencyPortfolioRecyclerView extends RecyclerView {

    private CurrencyPortfolioAdapter adapter;

    public CurrencyPortfolioRecyclerView(Context context) {
        super(context);
        setUpAdapter();
    }

    private void setUpAdapter() {
        adapter = new CurrencyPortfolioAdapter(getContext());
        setAdapter(adapter);

        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * No refresh is needed, since holders read the callback only when a row is clicked.
     */
    public void setCallback(CurrencyPortfolioAdapter.OnPortfolioItemClickListener callback) {
        adapter.setCallback(callback);
    }

    /**
     * Each key setter refreshes every row because the adapter reads keys only while binding.
     */
    public void setFirstColumnKey(String key) {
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

    public CurrencyPortfolioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpAdapter();
    }

    public CurrencyPortfolioRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpAdapter();
    }
}
