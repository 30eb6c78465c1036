/*
 * Fills MirovelSlidingDrawer's four panel fields from its view tree and nulls them again on
 * unbind, which throws if called twice.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.wunderlist.slidinglayer.SlidingLayer;

public class MirovelSlidingDrawer_ViewBinding implements Unbinder {
  private MirovelSlidingDrawer target;

  public MirovelSlidingDrawer_ViewBinding(MirovelSlidingDrawer target, View source) {
    this.target = target;

    // view_shadow is a plain View, so it needs only a presence check; the other three lookups also
    // check the type and throw on a mismatch.
    target.view_shadow = Utils.findRequiredView(source, R.id.layoutPortfolioSlidingContent_view_shadow, "field 'view_shadow'");
    target.slidingLayer = Utils.findRequiredViewAsType(source, R.id.layoutPortfolioSlidingContent_slidingLayer, "field 'slidingLayer'", SlidingLayer.class);
    target.textView_accountInfo = Utils.findRequiredViewAsType(source, R.id.layoutPortfolioSlidingContent_textView_accountInfo, "field 'textView_accountInfo'", TextView.class);
    target.listView_accountInfoList = Utils.findRequiredViewAsType(source, R.id.layoutPortfolioSlidingContent_listView_accountInfoList, "field 'listView_accountInfoList'", ListView.class);
  }

  @Override
  public void unbind() {
    MirovelSlidingDrawer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.view_shadow = null;
    target.slidingLayer = null;
    target.textView_accountInfo = null;
    target.listView_accountInfoList = null;
  }
}
