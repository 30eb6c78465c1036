/*
 * Connects MyPageScreen's toolbar, tab strip and pager container fields to the views with those
 * ids in the given root, and nulls them on unbind.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.VakifPagerFadeTab;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class MyPageScreen_ViewBinding implements Unbinder {
  private MyPageScreen target;

  public MyPageScreen_ViewBinding(MyPageScreen target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops binding with an error
    // that names the field.
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenMyPage_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.vakifPagerTab = Utils.findRequiredViewAsType(source, R.id.screenMyPage_vakifPagerFadeTab, "field 'vakifPagerTab'", VakifPagerFadeTab.class);
    target.pagerContainerFrameLayout =
        Utils.findRequiredViewAsType(source, R.id.screenMyPage_frameLayout, "field 'pagerContainerFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyPageScreen target = this.target;
    // A second unbind throws IllegalStateException, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
    target.vakifPagerTab = null;
    target.pagerContainerFrameLayout = null;
  }
}
