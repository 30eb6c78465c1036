/*
 * Adjusts app bar flings. The sign of each fling is made to match the direction of the last nested
 * pre-scroll, which onNestedPreScroll records in scrollingDown. For a RecyclerView flung upward,
 * the fling is marked consumed once the first visible adapter position is past 3, so the direction
 * seen in the fling depends on a pre-scroll having run first.
 */
package com.mirovel.android.vakifbank.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {

    private boolean scrollingDown;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX, float velocityY, boolean consumed) {
        // make the fling follow the direction of the last scroll
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            // Example: velocityY of -800 after a scroll with dy > 0 becomes 800.
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            RecyclerView recyclerView = (RecyclerView) target;
            View firstChild = recyclerView.getChildAt(0);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Positions 0 to 3 pass consumed as false, and 4 or more pass true, whatever value
            // came in.
            consumed = childAdapterPosition > 3;
        }
        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // A dy of 0 counts as not scrolling down.
        scrollingDown = dy > 0;
    }
}
