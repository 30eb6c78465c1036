/*
 * Receives the selected page's PagerItem, its fragment and its position together.
 */
package com.mirovel.android.core3.view.fragment.pager;

import androidx.fragment.app.Fragment;

/**
 * Told which page of a FragmentPagerView is selected.
 */
public interface OnFragmentChangeListener {

    void onFragmentChanged(PagerItem info, Fragment fragment, int position);
}
