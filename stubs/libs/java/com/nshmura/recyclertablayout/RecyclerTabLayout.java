/*
 * Keeps a tab strip and a ViewPager in step both ways. Tapping a tab sets the pager's page.
 * Selecting a page stores the new indicator position in the adapter, rebinds every tab so the
 * selected flag moves, scrolls the strip to that tab and redraws the bar.
 */
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the RecyclerTabLayout library (com.nshmura:recyclertablayout), which no registry
 * serves. A horizontal RecyclerView of tabs bound to a ViewPager: the adapter builds the tab views,
 * the selected page is tracked as the indicator position and drawn as a bar under its tab, and page
 * changes keep the strip in step. Written from this app's callers (VakifPagerTab).
 */
public class RecyclerTabLayout extends RecyclerView {

    protected ViewPager mViewPager;
    protected Adapter<?> mAdapter;
    private final Paint indicatorPaint = new Paint();
    private int indicatorHeight;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorPaint.setColor(Color.WHITE);
        indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    /** Binds the strip to the pager with plain text tabs showing the page titles. */
    public void setUpWithViewPager(ViewPager viewPager) {
        setUpWithAdapter(new Adapter<ViewHolder>(viewPager) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tab = new TextView(parent.getContext());
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                tab.setPadding(pad, pad, pad, pad);
                final ViewHolder holder = new ViewHolder(tab) { };
                tab.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() != NO_POSITION) {
                        getViewPager().setCurrentItem(holder.getAdapterPosition(), true);
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(getViewPager().getAdapter().getPageTitle(position));
                holder.itemView.setSelected(position == getCurrentIndicatorPosition());
            }

            @Override
            public int getItemCount() {
                return getViewPager().getAdapter() == null ? 0 : getViewPager().getAdapter().getCount();
            }
        });
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        mAdapter = adapter;
        mViewPager = adapter.getViewPager();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This stub only redraws while a page scrolls, so the bar stays under the selected
                // tab and jumps when a new page is selected, unlike the library, which slides its
                // indicator along with the scroll offset.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        setAdapter(adapter);
        selectTab(mViewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        if (mAdapter.getCurrentIndicatorPosition() != position) {
            mAdapter.setCurrentIndicatorPosition(position);
            mAdapter.notifyDataSetChanged();
        }
        scrollToTab(position);
        invalidate();
    }

    /** Brings the tab of the given page into view. */
    protected void scrollToTab(int position) {
        if (position >= 0 && position < mAdapter.getItemCount()) {
            smoothScrollToPosition(position);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAdapter == null || indicatorHeight <= 0) {
            return;
        }
        View tab = getLayoutManager().findViewByPosition(mAdapter.getCurrentIndicatorPosition());
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    /** Tab adapter bound to a ViewPager; the indicator position is the selected page. */
    public abstract static class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {

        protected ViewPager mViewPager;
        private int indicatorPosition;

        public Adapter(ViewPager viewPager) {
            mViewPager = viewPager;
            indicatorPosition = viewPager.getCurrentItem();
        }

        public ViewPager getViewPager() {
            return mViewPager;
        }

        public int getCurrentIndicatorPosition() {
            return indicatorPosition;
        }

        public void setCurrentIndicatorPosition(int indicatorPosition) {
            this.indicatorPosition = indicatorPosition;
        }
    }
}
