/*
 * Turns a dp spacing value into pixel offsets around each RecyclerView item in a grid layout.
 * getItemOffsets asks getSpanCount for the grid's column count and works out each item's column
 * from its position. It then gives every item top and left spacing, and gives the outer columns
 * one and a half times that on their outside edge. isFirstColumn and isLastColumn are overridable
 * hooks that decide which columns count as outer.
 */
package com.mirovel.android.vakifbank.util.view;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stored in dp and converted to pixels on every offset pass, using the item view's display
     * metrics.
     */
    private int spacingDp;

    public SpacingItemDecoration(int spacingDp) {
        this.spacingDp = spacingDp;
    }

    /**
     * Returns -1 for any layout manager other than GridLayoutManager or
     * StaggeredGridLayoutManager, and getItemOffsets then adds no spacing.
     */
    protected int getSpanCount(View view, RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // At a display density of 2, a spacingDp of 8 gives 16 pixels.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, view.getResources().getDisplayMetrics());
        // Integer arithmetic, so 16 pixels gives 24 and 5 pixels gives 7.
        int biggerSpacing = spacing * 3 / 2;
        int itemCount = parent.getChildCount();
        int currentItemPosition = parent.getChildPosition(view);
        int spanCount = getSpanCount(view, parent);
        // This assumes every item takes exactly one span. Position 5 in a 3-column grid gives span
        // 2, which is the last column.
        int currentSpan = currentItemPosition % spanCount;

        if (spanCount < 1) {
            return;
        }

        // The right offset is left as super set it unless the item is in the last column.
        outRect.top = spacing;
        outRect.left = spacing;

        if (isFirstColumn(currentSpan, spanCount)) {
            outRect.left = biggerSpacing;
        }

        if (isLastColumn(currentSpan, spanCount)) {
            outRect.right = biggerSpacing;
        }
    }

    /**
     * spanCount is unused here but passed so subclasses can use it.
     */
    protected boolean isFirstColumn(int currentSpan, int spanCount) {
        return currentSpan == 0;
    }

    protected boolean isLastColumn(int currentSpan, int spanCount) {
        return currentSpan == spanCount - 1;
    }
}
