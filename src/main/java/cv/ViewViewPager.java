/*
 * View pager that creates its own ViewViewPagerAdapter at construction and takes pages as plain
 * views with titles through addPage. setAdapter accepts only a ViewViewPagerAdapter and throws for
 * any other, and getAdapter returns the stored one. A page change listener registered at
 * construction tells each page view that implements ViewInPager whether it was shown or hidden,
 * and whether this is its first showing.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.core.view.viewpager.ViewInPager;
import com.mirovel.android.core.view.viewpager.ViewViewPagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * @deprecated
 * Use ViewPager instead
 */
@Deprecated
public class ViewViewPager extends ViewPager {
    protected ViewViewPagerAdapter pagerAdapter;

    /**
     * Class Constructors
     */
    public ViewViewPager(Context context) {
        super(context);
        initAdapter();
    }

    /**
     * Compares each child with equals, so the scan grows with the child count.
     */
    private boolean hasChild(View v) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).equals(v))
                return true;
        }
        return false;
    }

    public void addPage(String title, View page) {
        if (!hasChild(page)) // check if already in the pager
            addView(page);
        // The page becomes a child first when needed; it is then registered with the adapter, and
        // the adapter is notified so the pager picks up the new count.
        getAdapter().addItem(title, page);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Creates the adapter and registers the page listener
     */
    protected void initAdapter() {
        // Stores the adapter in the field and installs it through super.setAdapter, skipping the
        // override's type check. Field initializers run after the ViewPager constructor returns
        // and before this call, so pageListener already exists when it is registered.
        super.setAdapter(pagerAdapter = ViewViewPagerAdapter.create(this));
        addOnPageChangeListener(pageListener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Accepting a ViewViewPagerAdapter also replaces the stored field, which keeps getAdapter
        // in step with the installed adapter.
        if (adapter instanceof ViewViewPagerAdapter) {
            pagerAdapter = (ViewViewPagerAdapter) adapter;
            super.setAdapter(adapter);
        } else
            throw new UnsupportedOperationException("ViewViewPager already has adapter. Use getAdapter().addItem methods to add items. For custom adapters use ViewPager instead");
    }

    @Override
    public ViewViewPagerAdapter getAdapter() {
        return pagerAdapter;
    }

    /**
     * Class Constructors
     */
    public ViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
    }

    /**
     * Simple OnPageChangeListener implementation for calling ViewInPager callback methods
     */
    protected ViewViewPager.PageChangeListener pageListener = new ViewViewPager.PageChangeListener();

    protected class PageChangeListener implements ViewPager.OnPageChangeListener {


        /**
         * Counts how many times each position has been shown, keyed by position index and not by
         * view.
         */
        private Map<Integer, Integer> pageShownCounts = new HashMap<Integer, Integer>();

        public PageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (pagerAdapter != null) {
                boolean isCurrentPage;

                // Walks every item on each selection, so every ViewInPager that is not current
                // gets onHideInPager, including pages that were already hidden.
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    isCurrentPage = (i == position);

                    View container = pagerAdapter.getItem(i).getView();
                    if (container != null && container instanceof ViewInPager) {
                        if (!isCurrentPage)
                            ((ViewInPager) container).onHideInPager();
                        else {
                            // onShowInPager gets true only when the count is zero. Example:
                            // selecting position 2 the first time passes true and stores 1;
                            // selecting it again passes false and stores 2.
                            Integer numOfShownTimes = pageShownCounts.get(i);
                            if (numOfShownTimes == null)
                                numOfShownTimes = 0;

                            ((ViewInPager) container).onShowInPager(numOfShownTimes == 0);
                            pageShownCounts.put(i, ++numOfShownTimes);
                        }
                    }
                }
            }
        }
    }
}
