/*
 * A RecyclerView that creates its own GoldPortfolioAdapter and a vertical LinearLayoutManager in
 * every constructor, so callers only supply the click callback and the column keys. Each
 * column-key setter stores the key, then calls notifyDataSetChanged to rebind every row with it.
 * setCallback does not rebind, because the callback is read at click time.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GoldPortfolioRecyclerView extends RecyclerView {

    private GoldPortfolioAdapter adapter;

    public GoldPortfolioRecyclerView(Context context) {
        super(context);
        setUp();
    }

    public GoldPortfolioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public GoldPortfolioRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();

    }

    /**
     * Each constructor calls this, so views inflated from XML and views created in code both get
     * an adapter. Every setter then forwards to that same adapter.
     */
    private void setUp() {
        adapter = new GoldPortfolioAdapter(getContext());
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }


    public void setCallback(GoldPortfolioAdapter.OnPortfolioClickListener callback) {
        adapter.setCallback(callback);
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
