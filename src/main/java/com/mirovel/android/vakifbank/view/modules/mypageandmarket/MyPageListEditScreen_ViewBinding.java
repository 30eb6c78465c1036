/*
 * Wires MyPageListEditScreen's toolbar and recycler fields to the views with matching ids in the
 * given root, and clears them again on unbind.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class MyPageListEditScreen_ViewBinding implements Unbinder {
  private MyPageListEditScreen target;

  public MyPageListEditScreen_ViewBinding(MyPageListEditScreen target, View source) {
    this.target = target;

    // A required lookup: it fails with an error naming the field if the id is absent or the view
    // has another type.
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenMyPageListEdit_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.screenMyPageListEdit_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPageListEditScreen target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
    target.recyclerView = null;
  }
}
