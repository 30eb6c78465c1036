/*
 * TabLayout that gives every tab one text colour and sets the indicator colour, read from XML or
 * taken from the app's textWhite and colorAccent colours. It builds its tabs from a PagerAdapter
 * as custom TextViews whose titles are upper-cased with Turkish rules. In the layout editor it
 * shows three placeholder tabs.
 */
package com.mirovel.android.vakifbank.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.mirovel.android.vakifbank.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

public class GothamTabLayout extends TabLayout{

    /**
     * Used both for the TabLayout text colours and for each custom tab TextView; set in init
     * before any tabs are built.
     */
    private int textColor;
    private int indicatorColor;

    public GothamTabLayout(Context context) {
        super(context);
        init(null);
    }



    /**
     * readAttributes must run first, since the indicator, the tab colours and the edit-mode tabs
     * all read the colour fields.
     */
    private void init(AttributeSet attrs) {
        readAttributes(attrs);

        setSelectedTabIndicatorColor(indicatorColor);
        // same text colour for normal and selected tabs
        setTabTextColors(textColor, textColor);
        if (isInEditMode()) {
            // Placeholder adapter for edit mode only, yielding tabs titled "item 0" to "item 2".
            setTabsFromPagerAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return 3;
                }

                @Override
                public boolean isViewFromObject(View view, Object o) {
                    return false;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return "item " + position;
                }
            });
        }
    }

    private void readAttributes(AttributeSet attrs) {
        this.textColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.textWhite);
        this.indicatorColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent);
        if (attrs != null) {
            // Index 0 holds the indicator colour and index 1 the text colour; the defaults set
            // above stay when an attribute is absent.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, com.mirovel.android.vakifbank.Styleable.GothamTabLayout, 0, 0);
            try {
                this.textColor = typedArray.getColor(1, textColor);
                this.indicatorColor = typedArray.getColor(0, indicatorColor);
            } finally {
                typedArray.recycle();
            }
        }
    }


    @Override
    public void setTabsFromPagerAdapter(PagerAdapter adapter) {
        // drop the current tabs before adding one per page
        removeAllTabs();
        // The page count is read once before the loop.
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            TextView tabTextView = (TextView) View.inflate(getContext(), R.layout.layout_gotham_tab, null);
            tabTextView.setTextColor(textColor);
            // The Turkish locale upper-cases "i" to dotted "İ", so "item 0" becomes "İTEM 0".
            tabTextView.setText(adapter.getPageTitle(i).toString().toUpperCase(new Locale("tr")));
            TabLayout.Tab tab = newTab();
            tab.setCustomView(tabTextView);
            addTab(tab);
        }
    }

    public GothamTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GothamTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

}
