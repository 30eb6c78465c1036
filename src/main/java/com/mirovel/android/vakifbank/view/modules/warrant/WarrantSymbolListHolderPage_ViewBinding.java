/*
 * Connects WarrantSymbolListHolderPage's annotated view fields to a view tree. The constructor
 * finds the recycler view, state layout and column selector by id under source and stores them on
 * the target, and unbind clears them again.
 */
package com.mirovel.android.vakifbank.view.modules.warrant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.column.ColumnSelectView;

import cv.StateLayout;

public class WarrantSymbolListHolderPage_ViewBinding implements Unbinder {
  private WarrantSymbolListHolderPage target;

  public WarrantSymbolListHolderPage_ViewBinding(WarrantSymbolListHolderPage target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when a view is missing or of another type, so
    // a layout without any of these ids cannot be bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layoutWarrantSymbolListHolderPage_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layoutWarrantSymbolListHolderPage_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.columnSelectView = Utils.findRequiredViewAsType(source, R.id.screenWarrantSymbolListHolderPage_columnSelectView, "field 'columnSelectView'", ColumnSelectView.class);
  }

  @Override
  public void unbind() {
    WarrantSymbolListHolderPage target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
    target.columnSelectView = null;
  }
}
