/*
 * Connects a NavigationAdapter.ViewHolder to its row. The constructor looks up the row's text view
 * by id and stores it on the holder, and unbind clears that field.
 */
package com.mirovel.android.vakifbank.view.modules.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class NavigationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.ViewHolder target;

  public NavigationAdapter$ViewHolder_ViewBinding(NavigationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.rowSingleText_textView_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
