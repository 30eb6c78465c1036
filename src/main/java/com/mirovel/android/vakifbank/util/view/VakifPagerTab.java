/*
 * Builds a themed horizontal tab strip that is kept in step with a ViewPager. setUpWithViewPager
 * installs a TabAdapter that shows one text tab per pager page, using the pager adapter's page
 * titles. The tab at the current indicator position gets the selected background colour, and every
 * other tab gets the default colour. Those colours and the strip background are chosen once, at
 * construction, from the light or dark theme. Tapping a tab moves the pager and then notifies an
 * optional OnTabClickListener.
 */
package com.mirovel.android.vakifbank.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.theme.ThemeType;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import app.logging.LogFacade;

/**
 * Hides the library's underline indicator and shows the selected tab through background colours
 * instead.
 */
public class VakifPagerTab extends RecyclerTabLayout {
    private int selectedTabColor;
    private int defaultTabColor;

    /**
     * Called after the pager has already been told to move to the tapped position.
     */
    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private OnTabClickListener onTabClickListener;

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public VakifPagerTab(Context context) {
        super(context);
        applyTheme();
    }

    public VakifPagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme();
    }

    public VakifPagerTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTheme();
    }

    /**
     * Set only by setUpWithViewPager, so getCurrentItem and getItemCount need that call first.
     */
    private TabAdapter tabAdapter;

    @Override
    public void setUpWithViewPager(ViewPager viewPager) {
        setUpWithAdapter(tabAdapter = new TabAdapter(viewPager));
    }

    protected int getCurrentItem() {
        return tabAdapter.getViewPager().getCurrentItem();
    }

    protected int getItemCount() {
        return tabAdapter.getItemCount();
    }

    /**
     * Runs in every constructor. A theme change after construction is not picked up by an existing
     * instance.
     */
    private void applyTheme() {
        ThemeType themeType = ThemePreferences.getCurrentTheme(getContext());
        setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), themeType == ThemeType.LIGHT ? R.color.brownish_grey : R.color.black_three));
        // A zero-height indicator leaves the background colour as the only selection cue.
        setIndicatorHeight(0);
        defaultTabColor = androidx.core.content.ContextCompat.getColor(getContext(), themeType != ThemeType.LIGHT ? R.color.transparent : R.color.brownish_grey);
        selectedTabColor = androidx.core.content.ContextCompat.getColor(getContext(), themeType == ThemeType.LIGHT ? R.color.background_selected_tab : R.color.black_four);
    }


    @Override
    protected void scrollToTab(int fixedPosition) {
        // the page count is never negative, so the inherited behaviour stays disabled
        if (mViewPager.getAdapter().getCount() < 0) {
            super.scrollToTab(fixedPosition);
        }
    }


    /**
     * Reads its page count and titles from the ViewPager's adapter.
     */
    private class TabAdapter extends RecyclerTabLayout.Adapter<TabViewHolder> {

        public TabAdapter(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With no pager there is no row to create, which matches getItemCount returning 0 in
            // that case.
            if (getViewPager() == null)
                return null;

            return new TabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tab_text, parent, false), getViewPager());
        }

        @Override
        public void onBindViewHolder(TabViewHolder holder, final int position) {
            // Logs every bind, and so every tab rebind.
            LogFacade.info("VakifPagerTab", "onBindViewHolder: " + position);
            holder.getTextView().setText(getViewPager().getAdapter().getPageTitle(position));
            // The colour is set on every bind because rows are recycled and may still carry
            // another tab's colour.
            if (position == getCurrentIndicatorPosition()) {
                holder.getTextView().setBackgroundColor(selectedTabColor);
            } else {
                holder.getTextView().setBackgroundColor(defaultTabColor);
            }
        }

        @Override
        public int getItemCount() {
            if (getViewPager() == null) {
                return 0;
            }


            return getViewPager().getAdapter().getCount();
        }
    }

    /**
     * The row layout's root view is used as the tab's TextView.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {

        private View tabView;

        TabViewHolder(View itemView, final ViewPager viewPager) {
            super(itemView);
            tabView = itemView;

            itemView.setOnClickListener(view -> {
                // NO_POSITION is returned while the row is detached or its data is pending, and
                // such clicks are ignored.
                int position = getAdapterPosition();
                if (position != NO_POSITION) {
                    // Smooth scroll. The external listener is called only after the pager has been
                    // asked to move.
                    viewPager.setCurrentItem(position, true);
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClick(position);
                    }
                }
            });
        }

        TextView getTextView() {
            // The cast requires row_tab_text to have a TextView as its root.
            return (TextView) tabView;
        }
    }
}
