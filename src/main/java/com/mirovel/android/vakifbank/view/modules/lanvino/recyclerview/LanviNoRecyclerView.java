/*
 * Shows a LanviNo either as the table of LanviNoAdapter or as the bars of LanviNoBarAdapter. Both
 * adapters are created once and always hold the same data, so setMode only swaps which one is
 * attached. A scroll listener shows an external header view once the list has scrolled past its
 * first two rows.
 */
package com.mirovel.android.vakifbank.view.modules.lanvino.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulesportal.lanvino.model.LanviNo;

/**
 * A single list that switches between the table adapter and the bar adapter, which both share the
 * same LanviNo.
 */
public class LanviNoRecyclerView extends RecyclerView {

    public static enum DisplayMode {
        LIST,
        BAR
    }

    /**
     * Optional view outside this list, set by setListViewHeader; while it is null the scroll check
     * does nothing.
     */
    private View listViewHeader;

    /**
     * Null until setMode is called; the table adapter is attached at start regardless.
     */
    private LanviNoRecyclerView.DisplayMode displayMode;

    private LanviNoAdapter listAdapter;
    private LanviNoBarAdapter barAdapter;

    private OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The cast holds because initialize installs a LinearLayoutManager. The header appears
            // once position 2 (the table's sub-header) is the first visible row, and scrolling
            // back to 0 or 1 hides it. The check also runs in bar mode, where positions are price
            // steps.
            if (listViewHeader != null) {
                LinearLayoutManager rowLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemPosition = rowLayoutManager.findFirstVisibleItemPosition();
                if (visibleItemPosition >= 2) {
                    listViewHeader.setVisibility(View.VISIBLE);
                } else {
                    listViewHeader.setVisibility(View.GONE);
                }
            }
        }
    };

    public LanviNoRecyclerView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Any mode other than LIST, including null, attaches the bar adapter.
     */
    private void applyAdapter() {
        if (displayMode == LanviNoRecyclerView.DisplayMode.LIST) {
            setAdapter(listAdapter);
        } else {
            setAdapter(barAdapter);
        }
    }

    public void setMode(LanviNoRecyclerView.DisplayMode mode) {
        this.displayMode = mode;
        applyAdapter();
    }

    /**
     * Shared by all three constructors. The table adapter is attached first, so the list shows
     * table rows until setMode says otherwise.
     */
    private void initialize() {
        this.listAdapter = new LanviNoAdapter();
        this.barAdapter = new LanviNoBarAdapter(getContext());

        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(this.listAdapter);

        setOnScrollListener(this.scrollListener);
    }

    public LanviNoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public LanviNoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Both adapters get the data, so a later setMode shows it straight away. The detached adapter
     * needs no notify because setAdapter makes the RecyclerView rebind from scratch.
     */
    public void updateLanviNo(LanviNo lanviNo) {
        this.listAdapter.updateData(lanviNo);
        this.barAdapter.updateData(lanviNo);

        // The adapter currently attached to the list is the one notified.
        if (getAdapter() == listAdapter) {
            listAdapter.notifyDataSetChanged();
        } else {
            barAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    public LanviNoRecyclerView setListViewHeader(View listViewHeader) {
        this.listViewHeader = listViewHeader;
        return this;
    }
}
