/*
 * Binds WarrantSymbolListScreen's toolbar field from the view tree and nulls it on unbind.
 * findRequiredViewAsType throws if the id is missing or of another type, and a second unbind
 * throws because target is already cleared.
 */
package com.mirovel.android.vakifbank.view.modules.warrant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class WarrantSymbolListScreen_ViewBinding implements Unbinder {
  private WarrantSymbolListScreen target;

  public WarrantSymbolListScreen_ViewBinding(WarrantSymbolListScreen target, View source) {
    this.target = target;

    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenSingleWarrantSymbolList_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
  }

  @Override
  public void unbind() {
    WarrantSymbolListScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
  }
}
