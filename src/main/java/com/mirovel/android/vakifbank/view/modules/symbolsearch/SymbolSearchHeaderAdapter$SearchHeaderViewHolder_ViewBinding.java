/*
 * Binds the header TextView of a SymbolSearchHeaderAdapter.SearchHeaderViewHolder by id, and sets
 * it back to null in unbind. A null target marks the binding as released, so a second unbind
 * throws.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsearch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SymbolSearchHeaderAdapter$SearchHeaderViewHolder_ViewBinding implements Unbinder {
  private SymbolSearchHeaderAdapter.SearchHeaderViewHolder target;

  public SymbolSearchHeaderAdapter$SearchHeaderViewHolder_ViewBinding(
      SymbolSearchHeaderAdapter.SearchHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or if the view is not a TextView.
    target.textView_header = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearchHeader_textView_header, "field 'textView_header'", TextView.class);
  }

  @Override
  public void unbind() {
    SymbolSearchHeaderAdapter.SearchHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_header = null;
  }
}
