/*
 * Binds a MarketListViewHolder to its row layout: the constructor looks up the two text views and
 * the container by id, stores the text views on the holder and routes container clicks to
 * onMarketClick, and unbind undoes all of that once.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.marketname;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class MarketNameListAdapter$MarketListViewHolder_ViewBinding implements Unbinder {
  private MarketNameListAdapter.MarketListViewHolder target;

  private View containerView;

  public MarketNameListAdapter$MarketListViewHolder_ViewBinding(
      final MarketNameListAdapter.MarketListViewHolder target, View source) {
    this.target = target;

    View view;
    target.textView_marketName = Utils.findRequiredViewAsType(source, R.id.rowMarketNameList_textView_marketName, "field 'textView_marketName'", TextView.class);
    target.textView_licenseDescription = Utils.findRequiredViewAsType(source, R.id.rowMarketNameList_textView_licenseDescription, "field 'textView_licenseDescription'", TextView.class);
    // The container is kept in a field only so that unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.rowMarketNameList_linearLayout_container, "method 'onMarketClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarketClick();
      }
    });
  }

  @Override
  public void unbind() {
    MarketNameListAdapter.MarketListViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_marketName = null;
    target.textView_licenseDescription = null;

    containerView.setOnClickListener(null);
    containerView = null;

  }
}
