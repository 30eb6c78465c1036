/*
 * Shows symbol search results in one of three stacked children: a sticky-header list for complete
 * results, a plain list for partial results, and a centered message when nothing matched.
 * showResults picks the visible child, loads that child's adapter and clears the other adapter, so
 * only one list holds data at a time. The click callback and the selection provider go to both
 * adapters, so they apply whichever list is showing. Every constructor runs initViews because all
 * children and adapters are created there.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.symbolsearch;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchResult;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemeViewUtils;

import cv.FontTextView;

import app.logging.DimensionUnit;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SymbolSearchResultView extends FrameLayout {

    private StickyListHeadersListView stickyListView;
    private ListView listView;
    private FontTextView emptyMessageView;

    /**
     * Grouped adapter for complete results; it also supplies the fast-scroll sections.
     */
    private SymbolSearchHeaderAdapter headerAdapter;
    /**
     * Flat adapter for partial results.
     */
    private SymbolSearchAdapter itemAdapter;

    private void initViews() {
        emptyMessageView = new FontTextView(getContext());
        // 12 dp converted to pixels for the current screen density.
        int padding = (int) DimensionUnit.DP.toFloatPixels(getContext(), 12);
        emptyMessageView.setPadding(padding, padding, padding, padding);
        emptyMessageView.setTextSize(14);
        // Picks the text color between the two given colors according to the theme.
        ThemeViewUtils.applyThemeTextColor(emptyMessageView, R.color.white, R.color.black);
        emptyMessageView.setGravity(Gravity.CENTER_HORIZONTAL);

        stickyListView = new StickyListHeadersListView(getContext());
        // Fast scroll takes its index from headerAdapter's SectionIndexer methods.
        stickyListView.setFastScrollEnabled(true);
        stickyListView.setDividerHeight(0);
        stickyListView.setDivider(null);

        listView = new ListView(getContext());

        // Children are added in this order, so the message view draws above both lists; visibility
        // keeps them from overlapping.
        addView(stickyListView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(listView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(emptyMessageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        headerAdapter = new SymbolSearchHeaderAdapter(getContext());
        itemAdapter = new SymbolSearchAdapter(getContext());

        // All children start hidden until the first showResults call.
        listView.setVisibility(GONE);
        stickyListView.setVisibility(GONE);
        emptyMessageView.setVisibility(GONE);
        stickyListView.setAdapter(headerAdapter);
        listView.setAdapter(itemAdapter);
    }

    public SymbolSearchResultView(Context context) {
        super(context);
        initViews();
    }

    public SymbolSearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public SymbolSearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public void showResults(List<SymbolSearchItem> results, SearchResult searchResult) {
        if (results.size() > 0) {
            // A complete result goes to the sticky list with letter sections; otherwise the items
            // are shown flat, without headers.
            if (searchResult.isComplete()) {
                headerAdapter.replaceItems(results);
                // Emptying the hidden list's adapter leaves only the visible list holding data.
                itemAdapter.clear();
                headerAdapter.notifyDataSetChanged();
                stickyListView.setVisibility(VISIBLE);
                listView.setVisibility(GONE);
                emptyMessageView.setVisibility(GONE);
            } else {
                itemAdapter.replaceItems(results);
                headerAdapter.clear();
                itemAdapter.notifyDataSetChanged();
                stickyListView.setVisibility(GONE);
                listView.setVisibility(VISIBLE);
                emptyMessageView.setVisibility(GONE);
            }
        } else {
            // With no items, both lists are hidden and only the message remains.
            listView.setVisibility(GONE);
            stickyListView.setVisibility(GONE);

            String htmlText;
            if (searchResult.getItems().size() > 0) {
                StringBuilder marketList = new StringBuilder();
                for (int i = 0; i < searchResult.getItems().size(); i++) {
                    marketList.append(searchResult.getItems().get(i));
                    if (i != searchResult.getItems().size() - 1) {
                        marketList.append(", ");
                    }
                }

                htmlText = getContext().getString(R.string.Aramaniza_uygun_sonuc_bulunamadi);
            } else {
                htmlText = getContext().getString(R.string.Aramaniza_uygun_sonuc_bulunamadi);

            }

            // The string is parsed as HTML before display, so markup in the resource is rendered.
            emptyMessageView.setText(Html.fromHtml(htmlText));
            emptyMessageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Both adapters get the callback because either list may be the visible one.
     */
    public void setCallback(SymbolClickCallback callback) {
        itemAdapter.setCallback(callback);
        headerAdapter.setCallback(callback);
    }

    public void setContainsProvider(SymbolSearchAdapter.ContainsProvider containsProvider) {
        itemAdapter.setContainsProvider(containsProvider);
        headerAdapter.setContainsProvider(containsProvider);

        // Notifying redraws the check icons with the new provider.
        headerAdapter.notifyDataSetChanged();
        itemAdapter.notifyDataSetChanged();
    }
}
