/*
 * A ViewPager of fragments. Its adapter is a `PagerBuilder` built on first request from the
 * fragment manager set beforehand. While locked, it ignores touches and every `setCurrentItem`
 * call. It can also be told to skip restoring its saved state. Each selected page is reported to
 * an optional listener with the adapter's info and fragment for that position.
 */
package com.mirovel.android.core3.view.fragment;

import android.content.Context;
import android.os.Parcelable;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.core3.view.fragment.pager.PagerBuilder;
import com.mirovel.android.core3.view.fragment.pager.OnFragmentChangeListener;

public class FragmentPagerView extends ViewPager {

  private OnFragmentChangeListener changeListener;
  private PagerBuilder pagerAdapter;
  private FragmentManager fragmentManager;
  private boolean locked;
  private boolean shouldSaveState = true;
  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

    @Override public void onPageSelected(int position) {
      if (changeListener != null) {
        // Looks up the info and fragment in the adapter created by `getFragmentAdapter()`.
        changeListener.onFragmentChanged(
            pagerAdapter.getInfo(position), pagerAdapter.getFragment(position), position);
      }
    }

    @Override public void onPageScrollStateChanged(int state) {
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
  };

  public FragmentPagerView(Context context) {
    super(context);
    addOnPageChangeListener(pageChangeListener);
  }

  public PagerBuilder getFragmentAdapter() {
    // `setFragmentManager()` must come first, otherwise this throws.
    if (fragmentManager == null) {
      throw new IllegalArgumentException("setFragmentManager() before editing items");
    }
    if (pagerAdapter == null) {
      // Built once and reused. The save-state flag is read only now, so a later
      // `setShouldSaveState()` call doesn't reach an adapter that already exists.
      pagerAdapter = new PagerBuilder(null, this, fragmentManager, shouldSaveState);
    }
    return pagerAdapter;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    // When locked, touches are neither intercepted nor handled, so swipes don't change the page.
    return !locked && super.onInterceptTouchEvent(ev);
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // With saving turned off, the superclass gets null and the pager restores nothing of its own.
    super.onRestoreInstanceState(shouldSaveState ? state : null);
  }

  @Override public Parcelable onSaveInstanceState() {
    return super.onSaveInstanceState();
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    return !locked && super.onTouchEvent(ev);
  }

  @Override public void setCurrentItem(int item) {
    if (!locked) {
      super.setCurrentItem(item);
    }
  }

  public void setFragmentManager(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public void setOnFragmentChangeListener(OnFragmentChangeListener changeListener) {
    this.changeListener = changeListener;
  }

  public void setShouldSaveState(boolean shouldSaveState) {
    this.shouldSaveState = shouldSaveState;
  }

  @Override public void setCurrentItem(int item, boolean smoothScroll) {
    if (!locked) {
      super.setCurrentItem(item, smoothScroll);
    }
  }
}
