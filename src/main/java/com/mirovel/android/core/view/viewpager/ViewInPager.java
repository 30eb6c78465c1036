/*
 * Show and hide notices for a page; firstTime marks the first time the page is shown.
 */
package com.mirovel.android.core.view.viewpager;

/**
 * A page view of a ViewViewPager that wants to know when it is shown or hidden.
 */
public interface ViewInPager {

    void onShowInPager(boolean firstTime);

    void onHideInPager();
}
