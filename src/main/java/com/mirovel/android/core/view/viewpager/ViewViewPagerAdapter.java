/*
 * Keeps title and view pairs in insertion order and hands the views straight to a ViewPager, so
 * position i is always the i-th added item. Views are attached only when they have no parent and
 * are never detached, so every page stays in the view tree once shown.
 */
package com.mirovel.android.core.view.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose pages are plain views, most often children that the layout already put in
 * the pager (added by id). Pages stay in the pager when they scroll out of reach.
 */
public class ViewViewPagerAdapter extends PagerAdapter {

    private final ViewPager viewPager;
    private final List<Item> items = new ArrayList<>();

    private ViewViewPagerAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public static ViewViewPagerAdapter create(ViewPager viewPager) {
        return new ViewViewPagerAdapter(viewPager);
    }

    public ViewViewPagerAdapter addItem(String title, View page) {
        items.add(new Item(title, page));
        return this;
    }

    /**
     * childId must name a view inside the pager; the lookup runs now, so the child must already be
     * inflated.
     */
    public ViewViewPagerAdapter addItem(String title, @IdRes int childId) {
        return addItem(title, viewPager.findViewById(childId));
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = items.get(position).view;
        // Children placed by the layout already have the pager as parent, so they are not added a
        // second time.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    /**
     * Nothing is removed, so a page that scrolls out of range keeps its view and its state.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Identity search: a listed view keeps its index across notifyDataSetChanged, and any
        // other object is reported as removed.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).view == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    public static class Item {
        private final String title;
        private final View view;

        Item(String title, View view) {
            this.title = title;
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
}
