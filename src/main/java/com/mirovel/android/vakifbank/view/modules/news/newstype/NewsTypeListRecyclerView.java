/*
 * RecyclerView that builds its own NewsTypeListAdapter with a vertical linear layout, so a screen
 * only passes it a click listener and item lists.
 */
package com.mirovel.android.vakifbank.view.modules.news.newstype;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.model.NewsType;

import java.util.List;

public class NewsTypeListRecyclerView extends RecyclerView {
    private NewsTypeListAdapter adapter;

    /**
     * Each constructor runs setUpRecyclerView, so the adapter exists whether the view is created
     * in code or inflated from XML.
     */
    public NewsTypeListRecyclerView(Context context) {
        super(context);
        setUpRecyclerView();
    }

    public NewsTypeListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpRecyclerView();
    }

    public NewsTypeListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        this.adapter = new NewsTypeListAdapter(getContext());
        setAdapter(this.adapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setOnNewsTypeClickListener(NewsTypeClickListener clickListener) {
        this.adapter.setClickListener(clickListener);
    }

    /**
     * Replaces the items and then redraws every row with notifyDataSetChanged.
     */
    public void updateItems(List<NewsType> items) {
        this.adapter.setItems(items);
        this.adapter.notifyDataSetChanged();
    }
}
