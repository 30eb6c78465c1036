/*
 * Looks up the splash progress bar in the given view and assigns it to the activity's field.
 * unbind clears that field and the activity reference.
 */
package com.mirovel.android.vakifbank.view.main;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activitySplash_loading, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because the reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
