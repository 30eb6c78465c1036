/*
 * Page callbacks a pager host drives: start and stop, a hide notice, a first show with the saved
 * state, and visibility changes.
 */
package com.mirovel.android.core3.view.fragment.pager;

import android.os.Bundle;

import com.mirovel.android.core.base.lifecycle.VisibilityProvider;

/**
 * A fragment page that starts its work only while it is the page the user sees.
 */
public interface LazyLoadable extends VisibilityProvider {

    void onPageStart();

    void onPageStop();

    void onPageHide();

    void onFirstShow(Bundle savedInstanceState);

    void onUserVisibilityChanged(boolean isVisibleToUser);
}
