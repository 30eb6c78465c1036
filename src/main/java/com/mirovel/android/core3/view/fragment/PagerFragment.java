/*
 * onResume starts the page after super.onResume; onPause and onPagePause stop it only while
 * isVisibleToUser reports true.
 */
package com.mirovel.android.core3.view.fragment;

/**
 * Fragment page of a FragmentPagerView. The pager resumes only the selected page, so the page
 * starts when it resumes and stops when it pauses; the host screen stops and restarts the
 * selected page with its own pause and resume.
 */
public class PagerFragment extends LifecycleFragment {

    @Override
    public void onResume() {
        super.onResume();
        onPageStart();
    }

    @Override
    public void onPause() {
        // Stops before super.onPause, while the fragment still counts as resumed.
        onPagePause();
        super.onPause();
    }

    /**
     * Called by the host screen when it resumes, for the selected page.
     */
    public void onPageResume() {
        if (isResumed() && !isVisibleToUser()) {
            onPageStart();
        }
    }

    /**
     * Called by the host screen when it pauses.
     */
    public void onPagePause() {
        if (isVisibleToUser()) {
            onPageStop();
        }
    }
}
