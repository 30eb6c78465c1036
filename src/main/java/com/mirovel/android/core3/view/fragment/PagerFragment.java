package com.mirovel.android.core3.view.fragment;

/**
 * Fragment page of a FragmentPagerView: started while it is the selected page and its host
 * screen is resumed.
 */
public class PagerFragment extends LifecycleFragment {

    private boolean firstShown;

    /**
     * Called by the host screen when it resumes, for the selected page.
     */
    public void onPageResume() {
        if (getUserVisibleHint()) {
            onPageStart();
        }
    }

    /**
     * Called by the host screen when it pauses.
     */
    public void onPagePause() {
        onPageStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed()) {
            return;
        }
        if (isVisibleToUser) {
            if (!firstShown) {
                firstShown = true;
                onFirstShow(getArguments());
            }
            onPageStart();
        } else {
            onPageStop();
            onPageHide();
        }
        onUserVisibilityChanged(isVisibleToUser);
    }
}
