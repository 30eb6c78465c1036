/*
 * Keeps one started flag and fans it out to registered children: onResume and onStart start the
 * lazy children, while onPause, onDestroy and onStop stop them. The host forwards its own
 * lifecycle calls here and registers children with addFragment.
 */
package com.mirovel.android.core3.view.fragment.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Started while its fragment is resumed (a pager resumes only its selected page) and its page is
 * shown; passes start and stop on to the fragment's lazy-loading child fragments.
 */
public class VisibilityTracker {

    private final Fragment fragment;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean started;

    public VisibilityTracker(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onAttach(Context context) {
    }

    public void addFragment(Fragment childFragment) {
        // There is no duplicate check, so a child added twice is started and stopped twice.
        fragments.add(childFragment);
    }

    public void clearFragments() {
        fragments.clear();
    }

    public void onResume() {
        onStart();
    }

    public void onPause() {
        onStop();
    }

    public void onDestroy() {
        onStop();
    }

    public void onStart() {
        started = true;
        for (Fragment child : fragments) {
            // Only resumed children start, because a pager keeps its other pages below resumed;
            // children that are not LazyLoadable are skipped.
            if (child instanceof LazyLoadable && child.isResumed()) {
                ((LazyLoadable) child).onPageStart();
            }
        }
    }

    public void onStop() {
        started = false;
        for (Fragment child : fragments) {
            // Stop goes to every lazy child, resumed or not, so a page may get onPageStop without
            // an earlier onPageStart.
            if (child instanceof LazyLoadable) {
                ((LazyLoadable) child).onPageStop();
            }
        }
    }

    public boolean isStarted() {
        return started;
    }
}
