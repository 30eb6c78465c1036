/*
 * ButterKnife binding for the adapter's item row holder. The constructor finds the name and value
 * TextViews in the row view and stores them on the holder, where onBindViewHolder later fills
 * them; unbind clears both fields.
 */
package com.mirovel.android.vakifbank.view.modules.symbol.datarecyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class RalriRaDataAdapter$RalriRaDataItemViewHolder_ViewBinding implements Unbinder {
  private RalriRaDataAdapter.RalriRaDataItemViewHolder target;

  public RalriRaDataAdapter$RalriRaDataItemViewHolder_ViewBinding(
      RalriRaDataAdapter.RalriRaDataItemViewHolder target, View source) {
    this.target = target;

    target.textView_name = Utils.findRequiredViewAsType(source, R.id.rowRalriRaDataItem_textView_name, "field 'textView_name'", TextView.class);
    target.textView_value = Utils.findRequiredViewAsType(source, R.id.rowRalriRaDataItem_textView_value, "field 'textView_value'", TextView.class);
  }

  @Override
  public void unbind() {
    RalriRaDataAdapter.RalriRaDataItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_name = null;
    target.textView_value = null;
  }
}
