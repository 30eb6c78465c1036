/*
 * Binds the toolbar and the market recycler view of MarketNameListScreen from its layout by id,
 * and nulls both fields again on unbind.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.marketname;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class MarketNameListScreen_ViewBinding implements Unbinder {
  private MarketNameListScreen target;

  public MarketNameListScreen_ViewBinding(MarketNameListScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenMarketNameList_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.marketNameListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenMarketNameList_marketListRecyclerView, "field 'marketNameListRecyclerView'", MarketNameListRecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketNameListScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
    target.marketNameListRecyclerView = null;

  }
}
