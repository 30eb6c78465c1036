/*
 * Mirrors the PagerAdapter methods a switcher drives, from startUpdate to finishUpdate, along with
 * state save and restore.
 */
package com.mirovel.android.core3.view.fragment.pager;

import android.os.Parcelable;
import android.view.ViewGroup;

/**
 * The pager adapter calls of ViewSwitcher, plus showing and hiding an item it keeps.
 */
public interface PagerItemCallbacks {

    int getCount();

    int getItemPosition(Object object);

    void startUpdate(ViewGroup container);

    Object instantiateItem(ViewGroup container, int position);

    /**
     * showItem and hideItem take the object instantiateItem returned for that position, so an item
     * can be hidden and shown again without being destroyed.
     */
    void showItem(ViewGroup container, int position, Object object);

    void hideItem(ViewGroup container, int position, Object object);

    void setPrimaryItem(ViewGroup container, int position, Object object);

    void destroyItem(ViewGroup container, int position, Object object);

    void finishUpdate(ViewGroup container);

    Parcelable saveState();

    void restoreState(Parcelable state, ClassLoader loader);
}
