/*
 * Wraps a VakifPagerTab between left and right gradient views inflated from layout_pager_tab_faded
 * and bound by ButterKnife. It fades each gradient by how far the tab strip can still scroll that
 * way. The scroll listener keeps a running offset, and the tab click listener hides the right
 * gradient once the last tab is clicked. setUpWithViewPager only forwards to the inner tab.
 */
package com.mirovel.android.vakifbank.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.logging.DimensionUnit;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.vakifbank.R;

public class VakifPagerFadeTab extends FrameLayout {

    @BindView(R.id.layoutPagerTabFade_vakifPagerTab)
    VakifPagerTab vakifPagerTab;

    @BindView(R.id.layoutPagerTabFade_imageView_leftGradient)
    View view_leftGradient;

    @BindView(R.id.layoutPagerTabFade_imageView_rightGradient)
    View view_rightGradient;
    /**
     * Running sum of horizontal scroll deltas seen by the listener; scrolling back lowers it.
     */
    private int scrollOffset;

    public VakifPagerFadeTab(Context context) {
        super(context);
        setupViews();
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        vakifPagerTab.setUpWithViewPager(viewPager);
    }

    /**
     * ButterKnife.bind must run before the listeners are added, because it sets vakifPagerTab and
     * both gradient fields.
     */
    private void setupViews() {
        inflate(getContext(), R.layout.layout_pager_tab_faded, this);
        ButterKnife.bind(this);

        vakifPagerTab.addOnScrollListener(scrollListener);
        vakifPagerTab.setOnTabClickListener(tabClickListener);
    }


    public VakifPagerFadeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            scrollOffset += dx;

            // fade the gradients in over the first 24dp of scroll room
            if (recyclerView.canScrollHorizontally(-1)) {
                view_leftGradient.setVisibility(VISIBLE);

                int gradientWidth = 24;

                // Example: at density 2 the fade width is 48 px, so an offset of 24 gives alpha
                // 0.5 and 48 or more gives 1.
                view_leftGradient.setAlpha(scrollOffset >= DimensionUnit.DP.toFloatPixels(getContext(), gradientWidth) ? 1 : scrollOffset / DimensionUnit.DP.toFloatPixels(getContext(), gradientWidth));

            } else {
                view_leftGradient.setVisibility(GONE);
            }

            // Shown only while the strip can scroll right and the current item is not the last.
            if (recyclerView.canScrollHorizontally(1) && !isLastItem(vakifPagerTab.getCurrentItem())) {
                view_rightGradient.setVisibility(VISIBLE);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                int itemCount = recyclerView.getAdapter().getItemCount();

                // Alpha is updated only when the last adapter item is visible; otherwise the
                // gradient keeps its previous alpha.
                if (lastVisiblePosition == itemCount - 1) {
                    int rightTabItem = vakifPagerTab.getLayoutManager().getChildAt(vakifPagerTab.getLayoutManager().getChildCount() - 1).getRight();
                    // Pixels of the last child that lie past the strip's right edge; at density 2,
                    // 12 px hidden gives alpha 0.25.
                    int xright = rightTabItem - vakifPagerTab.getMeasuredWidth();

                    int gradientWidth = 24;
                    view_rightGradient.setAlpha(xright >= DimensionUnit.DP.toFloatPixels(getContext(), gradientWidth) ? 1 : xright / DimensionUnit.DP.toFloatPixels(getContext(), gradientWidth));
                }
            } else {
                view_rightGradient.setVisibility(GONE);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    private VakifPagerTab.OnTabClickListener tabClickListener = new VakifPagerTab.OnTabClickListener() {
        @Override
        public void onTabClick(int position) {
            // Clicking the last tab hides the right gradient right away instead of waiting for a
            // scroll.
            if (isLastItem(position)) {
                view_rightGradient.setVisibility(GONE);
            }
        }
    };

    private boolean isLastItem(int item) {
        // With no items this compares against -1.
        return item == vakifPagerTab.getItemCount() - 1;
    }

    public VakifPagerFadeTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }
}
