/*
 * Binds TradeWebLoginScreen's toolbar, state layout and WebView from the inflated layout. Taps on
 * the trader-list text go to onClickTraderList through a debouncing listener. unbind clears all of
 * this once.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class TradeWebLoginScreen_ViewBinding implements Unbinder {
  private TradeWebLoginScreen target;

  /**
   * The trader-list view has no field on the screen, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View viewTraderList;

  public TradeWebLoginScreen_ViewBinding(TradeWebLoginScreen target, View source) {
    this.target = target;

    View view;
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenTradeWebLogin_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenTradeWebLogin_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.screenTradeWebLogin_webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.screenTradeWebLogin_textView_traderList, "method 'onClickTraderList'");
    viewTraderList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTraderList();
      }
    });
  }

  @Override
  public void unbind() {
    TradeWebLoginScreen target = this.target;
    // Calling unbind a second time throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
    target.mirovelStateLayout = null;
    target.webView = null;

    viewTraderList.setOnClickListener(null);
    viewTraderList = null;
  }
}
