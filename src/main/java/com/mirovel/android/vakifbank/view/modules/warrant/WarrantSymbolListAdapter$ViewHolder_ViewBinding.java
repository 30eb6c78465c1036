/*
 * Looks up the eight views of a symbol row by id in source and stores them in the row holder's
 * fields, then clears them in unbind. Each lookup throws if the id is missing or the view has
 * another type. No listeners are attached here, so unbind only nulls fields. unbind may run only
 * once.
 */
package com.mirovel.android.vakifbank.view.modules.warrant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class WarrantSymbolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarrantSymbolListAdapter.ViewHolder target;

  public WarrantSymbolListAdapter$ViewHolder_ViewBinding(WarrantSymbolListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The symbol code id uses a different prefix from the other seven ids, so the row layout must
    // define ids under both prefixes.
    target.view_riskColor = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_imageView_riskColor, "field 'view_riskColor'", ImageView.class);
    target.textView_symbol = Utils.findRequiredViewAsType(source, R.id.rowWarrantSymbolDataList_textView_symbolCode, "field 'textView_symbol'", TextView.class);
    target.textView_column1 = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_textView_firstColumn, "field 'textView_column1'", TextView.class);
    target.textView_column2 = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_textView_secondColumn, "field 'textView_column2'", TextView.class);
    target.textView_varantBaseName = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_textView_varantBaseName, "field 'textView_varantBaseName'", TextView.class);
    target.textView_buySellVarant = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_textView_buySellVarant, "field 'textView_buySellVarant'", TextView.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_textView_updateTime, "field 'textView_time'", TextView.class);
    target.imageView_arrow = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_imageView_arrow, "field 'imageView_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    WarrantSymbolListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding fails here, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_riskColor = null;
    target.textView_symbol = null;
    target.textView_column1 = null;
    target.textView_column2 = null;
    target.textView_varantBaseName = null;
    target.textView_buySellVarant = null;
    target.textView_time = null;
    target.imageView_arrow = null;
  }
}
