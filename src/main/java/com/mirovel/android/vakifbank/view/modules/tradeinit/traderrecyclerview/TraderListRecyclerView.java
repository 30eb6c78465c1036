/*
 * RecyclerView that creates its own TraderListAdapter in a vertical linear layout and forwards the
 * logo prefix, click listener and trader data to it. Every constructor calls setUpAdapter, so the
 * adapter exists before any setter runs.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit.traderrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.trademodel.SelsaNoBasic;
import com.mirovel.android.core.view.recyclerview.OnListItemClickListener;

import java.util.List;

public class TraderListRecyclerView extends RecyclerView {

    private TraderListAdapter adapter;

    public TraderListRecyclerView(Context context) {
        super(context);

        setUpAdapter();
    }

    protected void setUpAdapter() {
        adapter = new TraderListAdapter(getContext());

        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    /**
     * No refresh follows, so a new prefix only affects rows bound later, such as after setTraders.
     */
    public void setLogoURL(String logoURL) {
        adapter.setLogoUrlPrefix(logoURL);
    }

    public void setOnItemClickListener(OnListItemClickListener<SelsaNoBasic> selsaNoBasicOnListItemClickListener) {
        adapter.setOnListItemClickListener(selsaNoBasicOnListItemClickListener);
    }

    public TraderListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setUpAdapter();
    }

    /**
     * setItems does not notify, so the full refresh here is what makes the new traders appear.
     */
    public void setTraders(List<SelsaNoBasic> traders) {
        adapter.setItems(traders);
        adapter.notifyDataSetChanged();
    }

    public TraderListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setUpAdapter();
    }
}
