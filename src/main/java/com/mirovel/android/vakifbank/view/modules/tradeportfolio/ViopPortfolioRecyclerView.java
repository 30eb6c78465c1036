/*
 * Shows a vertical list of VIOP portfolio items through an adapter that every constructor creates,
 * so callers only hand data and settings to this view. Each setter passes its value to the adapter
 * and then redraws every row with notifyDataSetChanged. Setting the items and the three column
 * keys one after another therefore redraws the whole list once per call.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulestrade.model.portfolio.ViopPortfolioItem;

import java.util.List;

/**
 * RecyclerView that creates and owns its ViopPortfolioAdapter and a vertical LinearLayoutManager.
 */
public class ViopPortfolioRecyclerView extends RecyclerView {

    private ViopPortfolioAdapter adapter;

    public ViopPortfolioRecyclerView(Context context) {
        super(context);
        setUp();
    }

    public ViopPortfolioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public ViopPortfolioRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    /**
     * All three constructors end here, so the adapter exists before any public setter can run;
     * without it setCallback and the other setters would throw NullPointerException.
     */
    private void setUp() {
        adapter = new ViopPortfolioAdapter(getContext());
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setCallback(ViopPortfolioAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    public void setItems(List<ViopPortfolioItem> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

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
}
