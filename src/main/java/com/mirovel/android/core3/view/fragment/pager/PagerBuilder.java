/*
 * Builds fragments from a list of PagerItems on demand. getItem creates a fresh fragment from the
 * item, instantiateItem records whatever fragment the base adapter returns for each position, and
 * destroyItem forgets it. Items are changed with clear and add and applied with notifyChanged,
 * which rebuilds every page.
 */
package com.mirovel.android.core3.view.fragment.pager;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment adapter of a pager, filled with PagerItems; it sets itself as the pager's adapter.
 * Only the selected page is resumed, the others stay started. Without saveState the fragments'
 * states are not kept across a restore.
 */
public class PagerBuilder extends FragmentStatePagerAdapter {

    private final List<PagerItem> items = new ArrayList<>();
    /**
     * Live fragments by position; an entry exists only between instantiateItem and destroyItem for
     * that position.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final boolean saveState;

    public PagerBuilder(Object owner, ViewPager viewPager, FragmentManager fragmentManager, boolean saveState) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.saveState = saveState;
        // Set in the constructor, so the pager uses this adapter as soon as it is built; items
        // added later need notifyChanged.
        viewPager.setAdapter(this);
    }

    public void clear() {
        items.clear();
    }

    public PagerBuilder add(PagerItem item) {
        items.add(item);
        return this;
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    /**
     * The fragment shown at this position, null until the pager has built it.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public PagerItem getInfo(int position) {
        // Range-checked, unlike the other lookups: -1 or items.size() give null instead of
        // throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).newFragment();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every fragment counts as gone on each change, so after clear and add the pager recreates
        // all pages from the current items.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before super, so getFragment never returns a fragment that is being torn down.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Parcelable saveState() {
        // With saveState false, nothing is saved and a state handed to restoreState is ignored.
        return saveState ? super.saveState() : null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (saveState) {
            super.restoreState(state, loader);
        }
    }
}
