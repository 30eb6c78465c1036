/*
 * Assigns MyPageSymbolEditScreen's toolbar, symbol recycler view and rename link fields from the
 * views with matching ids in the given root, and nulls all three on unbind.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.symbollist.SymbolDataRecyclerView;

import theme.TextView;

public class MyPageSymbolEditScreen_ViewBinding implements Unbinder {
  private MyPageSymbolEditScreen target;

  public MyPageSymbolEditScreen_ViewBinding(MyPageSymbolEditScreen target, View source) {
    this.target = target;

    // Lookups are required: an absent id or a view of the wrong type ends binding with an error
    // message naming the field.
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenMyPageSymbolEdit_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.symbolDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenMyPageSymbolEdit_symbolDataRecyclerView, "field 'symbolDataRecyclerView'", SymbolDataRecyclerView.class);
    target.textViewEditListName = Utils.findRequiredViewAsType(source, R.id.screenMyPageSymbolEdit_textView_editListName, "field 'textViewEditListName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPageSymbolEditScreen target = this.target;
    // The first unbind drops the target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
    target.symbolDataRecyclerView = null;
    target.textViewEditListName = null;
  }
}
