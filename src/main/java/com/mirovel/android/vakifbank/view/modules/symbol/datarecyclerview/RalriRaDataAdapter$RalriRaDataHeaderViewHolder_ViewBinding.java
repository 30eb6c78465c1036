/*
 * ButterKnife binding for the adapter's header row holder. The constructor finds the title and
 * subtitle TextViews in the inflated row and stores them on the holder, and unbind clears those
 * two fields again.
 */
package com.mirovel.android.vakifbank.view.modules.symbol.datarecyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class RalriRaDataAdapter$RalriRaDataHeaderViewHolder_ViewBinding implements Unbinder {
  private RalriRaDataAdapter.RalriRaDataHeaderViewHolder target;

  public RalriRaDataAdapter$RalriRaDataHeaderViewHolder_ViewBinding(
      RalriRaDataAdapter.RalriRaDataHeaderViewHolder target, View source) {
    this.target = target;

    // A required lookup throws with a message naming the field if the row layout lacks the id or
    // the view is not a TextView.
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.rowRalriRaDataHeader_textView_title, "field 'textView_title'", TextView.class);
    target.textView_subTitle = Utils.findRequiredViewAsType(source, R.id.rowRalriRaDataHeader_textView_subtitle, "field 'textView_subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RalriRaDataAdapter.RalriRaDataHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_title = null;
    target.textView_subTitle = null;
  }
}
