/*
 * Sets and clears the five view fields of a HeatmapListAdapter.ViewHolder. ButterKnife finds this
 * class by its name when the holder's constructor calls ButterKnife.bind. The constructor looks up
 * each row view by id in the given row view and stores it in the holder's matching field, and
 * unbind later drops those references.
 */
package com.mirovel.android.vakifbank.view.modules.heatmap.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class HeatmapListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeatmapListAdapter.ViewHolder target;

  public HeatmapListAdapter$ViewHolder_ViewBinding(HeatmapListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the row has no view with this id or the view has another
    // type, and the quoted field name appears in that error.
    target.textView_symbol = Utils.findRequiredViewAsType(source, R.id.rowHeatmapItem_textView_symbol, "field 'textView_symbol'", TextView.class);
    target.textView_last = Utils.findRequiredViewAsType(source, R.id.rowHeatmapItem_textView_last, "field 'textView_last'", TextView.class);
    target.textView_changePercentage = Utils.findRequiredViewAsType(source, R.id.rowHeatmapItem_textView_changePercentage, "field 'textView_changePercentage'", TextView.class);
    target.textView_weight = Utils.findRequiredViewAsType(source, R.id.rowHeatmapItem_textView_weight, "field 'textView_weight'", TextView.class);
    target.textView_description = Utils.findRequiredViewAsType(source, R.id.rowHeatmapItem_textView_description, "field 'textView_description'", TextView.class);
  }

  @Override
  public void unbind() {
    HeatmapListAdapter.ViewHolder target = this.target;
    // A second unbind fails here rather than nulling the fields again. The target is cleared
    // first, so this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_symbol = null;
    target.textView_last = null;
    target.textView_changePercentage = null;
    target.textView_weight = null;
    target.textView_description = null;
  }
}
