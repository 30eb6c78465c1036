/*
 * Measures a MATCH_PARENT scrolling child against an AppBarLayout it depends on. The child gets
 * the parent height minus the app bar's measured height, plus as much of the app bar's scroll
 * range as fits, so the child fills the space when the bar collapses. In every other case it
 * returns false, so CoordinatorLayout measures the child its usual way.
 */
package com.mirovel.android.vakifbank.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.ViewCompat;

import java.util.List;

public class FixedScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    public FixedScrollingViewBehavior() {
    }

    public FixedScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the first AppBarLayout in list order, or null when the list holds none.
     */
    private static AppBarLayout findAppBarLayout(List<View> views) {

        int size = views.size();

        for (int i = 0; i < size; i++) {
            View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {

        ViewGroup.LayoutParams lp = child.getLayoutParams();

        // Children with any other height are left to the default measure.
        if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            return false;
        }

        List<View> dependencies = parent.getDependencies(child);

        if (dependencies.isEmpty()) {
            return false;
        }

        AppBarLayout appBarLayout = findAppBarLayout(dependencies);

        // Until the app bar has been laid out, returning false leaves the child to the default
        // measure.
        if (appBarLayout != null && ViewCompat.isLaidOut(appBarLayout)) {

            // The child copies fitsSystemWindows only when it is true on the app bar; it is never
            // cleared here.
            if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                ViewCompat.setFitsSystemWindows(child, true);
            }

            int scrollRange = appBarLayout.getTotalScrollRange();

            // fill the parent below the app bar, plus the part the app bar can scroll away
            int height = (parent.getHeight() -
                    appBarLayout.getMeasuredHeight() +
                    Math.min(scrollRange, parent.getHeight() - heightUsed));

            // Example: parent 1000, app bar 200, scroll range 150 and heightUsed 0 give 1000 - 200
            // + min(150, 1000) = 950, passed as an exact height.
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), heightUsed);

            return true;
        }

        return false;
    }

}
