/*
 * Assigns the list and column selector fields of a MyPageFragment from its view and nulls them on
 * unbind. Lookups throw when an id is missing or has the wrong type, and the target is cleared
 * first, so a second unbind throws.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.column.ColumnSelectView;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.symbollist.SymbolDataRecyclerView;

public class MyPageFragment_ViewBinding implements Unbinder {
  private MyPageFragment target;

  public MyPageFragment_ViewBinding(MyPageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.holderMyPage_symbolDataRecyclerView, "field 'recyclerView'", SymbolDataRecyclerView.class);
    target.columnSelectView = Utils.findRequiredViewAsType(source, R.id.holderMyPage_columnSelectView, "field 'columnSelectView'", ColumnSelectView.class);
  }

  @Override
  public void unbind() {
    MyPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.columnSelectView = null;
  }
}
