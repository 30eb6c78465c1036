/*
 * Sets and clears the four bound fields of LicenseListScreen: the toolbar, the list view, the
 * state layout and the refresh layout. The constructor looks up each one by id in the source view
 * and throws if an id is missing or its view has another type. The screen's constructor reads
 * these fields right after setContentAndBind, so they must be filled by then. unbind nulls them
 * and throws if called a second time.
 */
package com.mirovel.android.vakifbank.view.modules.license;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

import cv.RefreshLayout;
import cv.StateLayout;

public class LicenseListScreen_ViewBinding implements Unbinder {
  private LicenseListScreen target;

  public LicenseListScreen_ViewBinding(LicenseListScreen target, View source) {
    this.target = target;

    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenLicenseList_toolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.screenLicenseList_listView, "field 'listView'", ListView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenLicenseList_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.screenLicenseList_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    LicenseListScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the screen's fields, so a second unbind reaches the check above
    // and fails.
    this.target = null;

    target.mirovelToolbar = null;
    target.listView = null;
    target.stateLayout = null;
    target.refreshLayout = null;
  }
}
