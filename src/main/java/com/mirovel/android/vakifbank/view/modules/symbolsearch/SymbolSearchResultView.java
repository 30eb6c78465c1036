/*
 * Shows symbol search results in one of two lists, or shows a message when there are no items. All
 * three views are stacked in one FrameLayout and only one is visible at a time. A complete
 * SearchResult goes to the sticky-header list with letter sections, and any other result goes to
 * the plain list. The hidden list's adapter is cleared. setCallback gives the same listener to
 * both adapters, so clicks reach the caller whichever list is showing.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsearch;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.mirovel.android.core.modulesportal.symbolsearch.SearchResult;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.vakifbank.R;

import cv.FontTextView;

import app.logging.DimensionUnit;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SymbolSearchResultView extends FrameLayout {

    public enum DisplayMode {
        SIMPLE, HEADER
    }

    private SymbolSearchAdapter adapter;

    private SymbolSearchHeaderAdapter headerAdapter;

    private StickyListHeadersListView stickyListView;

    private ListView plainListView;

    private FontTextView emptyMessageView;

    public SymbolSearchResultView(Context context) {
        super(context);
        initViews();
    }

    /**
     * All three children start hidden, so nothing appears until the first showResults call.
     */
    private void initViews() {
        emptyMessageView = new FontTextView(getContext());
        int padding = (int) DimensionUnit.DP.toFloatPixels(getContext(), 12);
        emptyMessageView.setPadding(padding, padding, padding, padding);
        emptyMessageView.setTextSize(14);
        emptyMessageView.setTextColor(getContext().getResources().getColor(R.color.textWhite));

        stickyListView = new StickyListHeadersListView(getContext());
        stickyListView.setFastScrollEnabled(true);
        plainListView = new ListView(getContext());

        addView(stickyListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        addView(plainListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        addView(emptyMessageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headerAdapter = new SymbolSearchHeaderAdapter(getContext());

        plainListView.setVisibility(View.GONE);
        stickyListView.setVisibility(View.GONE);
        emptyMessageView.setVisibility(View.GONE);

        stickyListView.setAdapter(headerAdapter);
        // getAdapter creates the plain adapter lazily through createAdapter.
        plainListView.setAdapter(getAdapter());

    }

    /**
     * This runs from initViews during construction, so an override in a subclass runs before that
     * subclass's own field initializers.
     */
    protected SymbolSearchAdapter createAdapter() {
        return new SymbolSearchAdapter(getContext());
    }

    protected SymbolSearchAdapter getAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
        }

        return adapter;
    }

    /**
     * Both adapters get the listener, because either list may be the one showing.
     */
    public void setCallback(SearchResultListener callback) {
        getAdapter().setItemListener(callback);
        headerAdapter.setItemListener(callback);
    }

    protected DisplayMode getDisplayMode(SearchResult result) {

        // Only a complete result is grouped under letter headers; a partial result uses the plain
        // list.
        if (result.isComplete()) {
            return DisplayMode.HEADER;
        } else {
            return DisplayMode.SIMPLE;
        }
    }

    public interface SearchResultListener {
        void onRowClicked(SymbolSearchItem item);
        void onAddRemoveClicked(SymbolSearchItem item);
    }

    public SymbolSearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SymbolSearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void showResults(List<SymbolSearchItem> items, SearchResult result) {

        // An empty items list shows the message whatever the display mode.
        if (items.size() > 0) {
            switch (getDisplayMode(result)) {
                case SIMPLE:
                    getAdapter().replaceItems(items);

                    headerAdapter.clear();

                    getAdapter().notifyDataSetChanged();

                    stickyListView.setVisibility(GONE);
                    plainListView.setVisibility(VISIBLE);
                    emptyMessageView.setVisibility(GONE);

                    break;

                case HEADER:
                    headerAdapter.replaceItems(items);

                    getAdapter().clear();

                    headerAdapter.notifyDataSetChanged();

                    stickyListView.setVisibility(VISIBLE);
                    plainListView.setVisibility(GONE);
                    emptyMessageView.setVisibility(GONE);
                    break;
            }
        } else {
            // Show no results message
            plainListView.setVisibility(GONE);
            stickyListView.setVisibility(GONE);

            final String messageTemplate;

            // The entries of result.getItems() are cast to String and joined, so X and Y become
            // "X, Y". One entry selects filtresi, and two or more select filtreleri.
            if (result.getItems().size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < result.getItems().size(); i++) {
                    builder.append((String) result.getItems().get(i));
                    if (i != result.getItems().size() - 1) {
                        builder.append(", ");
                    }
                }

                String filterKindInfo = result.getItems().size() == 1 ? "filtresi" : "filtreleri";

                messageTemplate = "<font color='#D1AE00'><b>\"" + builder.toString() + "\"</b></font> " +
                        filterKindInfo +" içinde,  <font color='#D1AE00'><b>\"" + result.getQuery() + "\"</b></font> terimini içeren hiçbir sembol bulunamadı.";
            } else {
                messageTemplate = "<font color='#D1AE00'><b>\"" + result.getQuery() + "\"</b></font> terimini içeren hiçbir sembol bulunamadı.";
            }

            // Html.fromHtml turns the font and b tags of the template into colored bold text.
            emptyMessageView.setText(Html.fromHtml(messageTemplate));

            emptyMessageView.setVisibility(VISIBLE);
        }
    }

}
