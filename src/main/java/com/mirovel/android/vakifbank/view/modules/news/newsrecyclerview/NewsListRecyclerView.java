/*
 * A state layout that wraps a full-size RecyclerView with a NewsListAdapter and a linear layout
 * manager, and starts in the progress state. showNews and showNewsWithPrevious switch to content,
 * hand a page to the adapter and refresh it. showLoading only turns the trailing row into a
 * spinner. The NewsListListener set here goes straight to the adapter, which calls it for taps on
 * news rows and on the trailing row.
 */
package com.mirovel.android.vakifbank.view.modules.news.newsrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;

import java.util.List;

public class NewsListRecyclerView extends MirovelStateLayout {

    private RecyclerView recyclerView;
    private NewsListAdapter adapter;

    public NewsListRecyclerView(Context context) {
        super(context);
        initView();
    }


    public NewsListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this, so the list and the adapter exist before any setter is used.
     */
    private void initView() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        addView(recyclerView);

        adapter = new NewsListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The list stays in the progress state until showNews or showNewsWithPrevious switches it
        // to content.
        showProgress();
    }

    /**
     * <p>Listelenek varsa loading durumu false yapar</p>
     *
     * @param news         <code>List<News3Entity></code>
     * @param loadPrevious <code>boolean</code>
     */
    public void showNews(List<News3Entity> news, boolean loadPrevious) {
        showContent();
        adapter.setNews(news);
        // showNews always adds the trailing row, and loadPrevious decides what tapping it does.
        adapter.setShowPrevious(true);
        adapter.setLoading(false);
        adapter.setLoadPrevious(loadPrevious);
        adapter.notifyDataSetChanged();
    }

    /**
     * Works like showNews, but lets the caller leave out the trailing row.
     */
    public void showNewsWithPrevious(List<News3Entity> news, boolean loadPrevious, boolean showPrevious) {
        showContent();
        adapter.setNews(news);
        adapter.setShowPrevious(showPrevious);
        adapter.setLoading(false);
        adapter.setLoadPrevious(loadPrevious);
        adapter.notifyDataSetChanged();
    }

    public void showLoading() {
        // Only the flag changes; the news list stays as it is.
        adapter.setLoading(true);
        adapter.notifyDataSetChanged();
    }

    public void setCallback(NewsListListener callback) {
        adapter.setCallback(callback);
    }

    public void setShowPrevious(boolean showPrevious) {
        // Does not refresh the adapter; the change appears on the next notify.
        adapter.setShowPrevious(showPrevious);
    }

    /**
     * onPreviousClick receives the loadPrevious flag from the last showNews or
     * showNewsWithPrevious call.
     */
    public interface NewsListListener {
        void onNewsClick(News3Entity news);

        void onPreviousClick(boolean loadPrevious);
    }
}
