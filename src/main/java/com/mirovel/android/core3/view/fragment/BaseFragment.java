package com.mirovel.android.core3.view.fragment;

/**
 * Base of the app's fragment pages.
 */
public class BaseFragment extends PagerFragment {
}
