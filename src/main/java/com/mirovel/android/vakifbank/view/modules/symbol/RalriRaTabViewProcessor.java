/*
 * Drives a row of up to three clickable tab containers from a ViewPager's adapter. The constructor
 * binds the containers and their title views and hides them all. setViewPager then stores the
 * pager and wires three listeners: a data-set observer that rebuilds the tabs when the adapter's
 * pages change, an adapter-change listener that moves that observer to the new adapter, and a
 * page-change listener that highlights the page that becomes selected. A rebuild shows one
 * container per page, titles it from the adapter and selects the first tab.
 */
package com.mirovel.android.vakifbank.view.modules.symbol;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.mirovel.android.vakifbank.R;

import app.logging.LogFacade;

public class RalriRaTabViewProcessor {

    /**
     * Set only by setViewPager; the click listeners and refreshTabs read it, so it must be set
     * before any tab is shown.
     */
    private ViewPager viewPager;

    @BindViews({
            R.id.layoutRalriRaTab_frameLayout_dataContainer,
            R.id.layoutRalriRaTab_frameLayout_newsContainer,
            R.id.layoutRalriRaTab_frameLayout_analysisContainer,
    })
    FrameLayout[] containers;

    @BindViews({
            R.id.layoutRalriRaTab_textView_data,
            R.id.layoutRalriRaTab_textView_news,
            R.id.layoutRalriRaTab_textView_analysis,
    })
    TextView[] textViews;

    /**
     * One observer is shared by every adapter the pager gets; it is unregistered from the old
     * adapter on change, so only the current adapter refreshes the tabs.
     */
    private DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            refreshTabs();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            refreshTabs();
        }
    };

    public RalriRaTabViewProcessor(View rootView) {
        ButterKnife.bind(this, rootView);

        // Containers start hidden, so none can be clicked before setViewPager has stored the
        // pager; refreshTabs makes them visible. A click moves the pager to the page with that
        // container's index.
        containers[0].setVisibility(View.GONE);
        containers[0].setOnClickListener(view -> viewPager.setCurrentItem(0));

        containers[1].setVisibility(View.GONE);
        containers[1].setOnClickListener(view -> viewPager.setCurrentItem(1));

        containers[2].setVisibility(View.GONE);
        containers[2].setOnClickListener(view -> viewPager.setCurrentItem(2));
    }

    /**
     * Null adapters are neither shown nor observed; empty adapters are observed, so tabs appear
     * once pages are added later.
     */
    private void observeAdapter() {
        if (viewPager.getAdapter() != null) {
            refreshTabs();
            viewPager.getAdapter().registerDataSetObserver(adapterObserver);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        observeAdapter();

        viewPager.addOnAdapterChangeListener((viewPager1, oldAdapter, newAdapter) -> {
            if (oldAdapter != null) {
                oldAdapter.unregisterDataSetObserver(adapterObserver);
            }
            LogFacade.debug("RalriRaTabViewProcessor", (Object) "onAdapterChange");
            observeAdapter();
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Hides all three containers first, so tabs left from an adapter with more pages disappear,
     * then shows one per page. The adapter must have at most three pages, since page i uses
     * containers[i] and textViews[i]. With two pages, containers 0 and 1 are shown and container 2
     * stays gone; selection then resets to the first tab.
     */
    private void refreshTabs() {
        for (int i = 0; i < 3; i++) {
            containers[i].setVisibility(View.GONE);
        }

        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            textViews[i].setText(viewPager.getAdapter().getPageTitle(i));
            containers[i].setVisibility(View.VISIBLE);
        }

        selectTab(0);
    }

    /**
     * Index must be 0 to 2; it comes from a click, a page selection or a refresh.
     */
    private void selectTab(int index) {
        for (int i = 0; i < containers.length; i++) {
            if (i != index) {
                containers[i].setSelected(false);
            }
        }

        containers[index].setSelected(true);
    }
}
