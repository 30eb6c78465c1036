/*
 * Connects TradeMenuScreen to its inflated layout. The constructor looks up each required view by
 * id, stores it in the screen's fields, and attaches click listeners to the two account rows that
 * forward to the screen's handlers. unbind undoes this exactly once, clearing the fields and
 * detaching the listeners.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class TradeMenuScreen_ViewBinding implements Unbinder {
  private TradeMenuScreen target;

  /**
   * Kept apart from the screen's fields so unbind can still detach the listener after those fields
   * are nulled.
   */
  private View viewStockAccountContent;

  private View viewViopAccountContent;

  public TradeMenuScreen_ViewBinding(TradeMenuScreen target, View source) {
    this.target = target;

    View view;
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenTradeMenu_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.screenTradeMenu_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The same view serves as both the bound field and the click source, so it is fetched once and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.screenTradeMenu_relativeLayout_stockAccountContent, "field 'linearLayout_stockAccountContent' and method 'onClickStockAccountContent'");
    target.linearLayout_stockAccountContent = Utils.castView(view, R.id.screenTradeMenu_relativeLayout_stockAccountContent, "field 'linearLayout_stockAccountContent'", RelativeLayout.class);
    viewStockAccountContent = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the account dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStockAccountContent();
      }
    });
    target.textView_stockAccount = Utils.findRequiredViewAsType(source, R.id.screenTradeMenu_textView_stockAccount, "field 'textView_stockAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screenTradeMenu_relativeLayout_viopAccountContent, "field 'linearLayout_viopAccountContent' and method 'onClickViopAccountContent'");
    target.linearLayout_viopAccountContent = Utils.castView(view, R.id.screenTradeMenu_relativeLayout_viopAccountContent, "field 'linearLayout_viopAccountContent'", RelativeLayout.class);
    viewViopAccountContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViopAccountContent();
      }
    });
    target.textView_viopAccount = Utils.findRequiredViewAsType(source, R.id.screenTradeMenu_textView_viopAccount, "field 'textView_viopAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    TradeMenuScreen target = this.target;
    // A second call fails at once instead of working on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
    target.recyclerView = null;
    target.linearLayout_stockAccountContent = null;
    target.textView_stockAccount = null;
    target.linearLayout_viopAccountContent = null;
    target.textView_viopAccount = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach a
    // screen whose views have been released.
    viewStockAccountContent.setOnClickListener(null);
    viewStockAccountContent = null;
    viewViopAccountContent.setOnClickListener(null);
    viewViopAccountContent = null;
  }
}
