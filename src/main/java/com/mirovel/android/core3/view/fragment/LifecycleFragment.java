/*
 * A Fragment that hands its attach, resume, pause, destroy and detach callbacks to a
 * `VisibilityTracker` built around itself. Pager page start and stop go to the tracker's start and
 * stop. Visibility is reported as whether the tracker is started, so it follows page starts rather
 * than the fragment lifecycle alone. The first-show, visibility-change and page-hide hooks do
 * nothing here.
 */
package com.mirovel.android.core3.view.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mirovel.android.core3.view.fragment.pager.LazyLoadable;
import com.mirovel.android.core3.view.fragment.pager.VisibilityTracker;

public class LifecycleFragment extends Fragment implements LazyLoadable {

  /**
   * Created together with the fragment, so it exists before any lifecycle callback arrives.
   */
  private VisibilityTracker lifecycleDelegate = new VisibilityTracker(this);

  @Override public void onDetach() {
    super.onDetach();
    // Runs after the superclass detach and releases the children added in `onAttachFragment`.
    lifecycleDelegate.clearFragments();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    lifecycleDelegate.onDestroy();
  }

  @Override public void onPause() {
    super.onPause();
    lifecycleDelegate.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    lifecycleDelegate.onResume();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    lifecycleDelegate.onAttach(context);
  }

  @Override public void onPageStart() {
    lifecycleDelegate.onStart();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public boolean isVisibleToUser() {
    return lifecycleDelegate.isStarted();
  }

  @Override public void onAttachFragment(Fragment childFragment) {
    super.onAttachFragment(childFragment);
    // Child fragments are registered with the tracker. onDetach() clears them.
    lifecycleDelegate.addFragment(childFragment);
  }

  @Override public void onPageStop() {
    lifecycleDelegate.onStop();
  }

  @Override public void onFirstShow(Bundle savedInstanceState) {
  }

  @Override public void onUserVisibilityChanged(boolean isVisibleToUser) {
  }

  @Override public void onPageHide() {
  }
}
