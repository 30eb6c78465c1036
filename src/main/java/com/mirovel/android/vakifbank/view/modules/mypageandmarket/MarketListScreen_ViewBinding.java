/*
 * Fills the four view fields of a MarketListScreen from an inflated layout and clears them again.
 * The constructor looks up each view by id with ButterKnife's required-view helpers, which throw
 * if a view is missing or has the wrong type. unbind drops the target first, so a second call to
 * unbind throws instead of running twice.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.column.ColumnSelectView;
import com.mirovel.android.vakifbank.view.modules.mypageandmarket.symbollist.SymbolDataRecyclerView;

public class MarketListScreen_ViewBinding implements Unbinder {
  private MarketListScreen target;

  public MarketListScreen_ViewBinding(MarketListScreen target, View source) {
    this.target = target;

    target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenMarketList_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenMarketList_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.columnSelectView = Utils.findRequiredViewAsType(source, R.id.screenMarketList_columnSelectView, "field 'columnSelectView'", ColumnSelectView.class);
    target.symbolDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenMarketList_symbolDataRecyclerView, "field 'symbolDataRecyclerView'", SymbolDataRecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketListScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any later call.
    this.target = null;

    target.mirovelStateLayout = null;
    target.mirovelToolbar = null;
    target.columnSelectView = null;
    target.symbolDataRecyclerView = null;
  }
}
