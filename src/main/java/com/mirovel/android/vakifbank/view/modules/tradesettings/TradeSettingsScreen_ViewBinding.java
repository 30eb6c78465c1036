/*
 * Looks up each view of the trade settings layout by id and stores it in a field of the target
 * screen. It then attaches listeners that call the screen's handlers: one checked-change listener
 * on the checkbox and six debounced click listeners on the price, validity and tab text views. The
 * views that got listeners are kept in view1 to view7, so unbind() can detach exactly those
 * listeners and drop every reference to the views. The constructor needs the inflated layout in
 * source, and unbind() is the only way back out.
 */
package com.mirovel.android.vakifbank.view.modules.tradesettings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

import cv.ViewViewPager;

/**
 * Binds the views of TradeSettingsScreen to its fields and routes their events to its handler
 * methods; unbind() reverses every binding and may run only once.
 */
public class TradeSettingsScreen_ViewBinding implements Unbinder {
  /**
   * Screen that receives the views; unbind() sets it to null, and that null is the marker that the
   * bindings are already cleared.
   */
  private TradeSettingsScreen target;

  /**
   * Views that had listeners attached, kept so unbind() can remove them; view1 is the checkbox and
   * view2 to view7 are the clickable text views in binding order.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;

  public TradeSettingsScreen_ViewBinding(final TradeSettingsScreen target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text only names the field in that error message.
    target.akbankToolbar = Utils.findRequiredViewAsType(source, R.id.screenTradeSettings_akbankToolbar, "field 'akbankToolbar'", MirovelToolbar.class);
    // The view is fetched untyped first because the same view both fills a field and gets a
    // listener; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.screenTradeSettings_chechkBox_logoutOnBackground, "field 'checkBox_timeout' and method 'onCheckChangeLogoutOnBackgroud'");
    target.checkBox_timeout = Utils.castView(view, R.id.screenTradeSettings_chechkBox_logoutOnBackground, "field 'checkBox_timeout'", CheckBox.class);
    view1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChangeLogoutOnBackgroud(p1);
      }
    });
    target.seekBar_timeout = Utils.findRequiredViewAsType(source, R.id.screenTradeSettings_seekBar_timeout, "field 'seekBar_timeout'", SeekBar.class);
    target.textView_timeout = Utils.findRequiredViewAsType(source, R.id.screenTradeSettings_textView_timeout, "field 'textView_timeout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutTradeSettingsStock_textView_stockPrice, "field 'textView_stockPrice' and method 'onStockPriceClick'");
    target.textView_stockPrice = Utils.castView(view, R.id.layoutTradeSettingsStock_textView_stockPrice, "field 'textView_stockPrice'", TextView.class);
    view2 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous accepted click's
    // posted re-enable has run, so a fast double tap calls onStockPriceClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStockPriceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTradeSettingsStock_textView_stockValidity, "field 'textView_stockValidity' and method 'onStockValidityClick'");
    target.textView_stockValidity = Utils.castView(view, R.id.layoutTradeSettingsStock_textView_stockValidity, "field 'textView_stockValidity'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStockValidityClick();
      }
    });
    target.editText_stockAmount = Utils.findRequiredViewAsType(source, R.id.layoutTradeSettingsStock_editText_stockAmount, "field 'editText_stockAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layoutTradeSettingsViop_textView_viopPrice, "field 'textView_viopPrice' and method 'onViopPriceClick'");
    target.textView_viopPrice = Utils.castView(view, R.id.layoutTradeSettingsViop_textView_viopPrice, "field 'textView_viopPrice'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViopPriceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTradeSettingsViop_textView_viopValidity, "field 'textView_viopValidity' and method 'onViopValidityClick'");
    target.textView_viopValidity = Utils.castView(view, R.id.layoutTradeSettingsViop_textView_viopValidity, "field 'textView_viopValidity'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViopValidityClick();
      }
    });
    target.editText_viopAmount = Utils.findRequiredViewAsType(source, R.id.layoutTradeSettingsViop_editText_viopAmount, "field 'editText_viopAmount'", EditText.class);
    // The tab container and the pager are bound as fields only; no listener is attached here, so
    // page changes are not routed through this class.
    target.linearLayout_tabContainer = Utils.findRequiredViewAsType(source, R.id.screenTradeSettings_linearLayout_tab_container, "field 'linearLayout_tabContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.screenTradeSettings_viewPager, "field 'viewPager'", ViewViewPager.class);
    view = Utils.findRequiredView(source, R.id.screenTradeSettings_textView_tab_viop, "field 'textViewTabViop' and method 'onViopTabClicked'");
    target.textViewTabViop = Utils.castView(view, R.id.screenTradeSettings_textView_tab_viop, "field 'textViewTabViop'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViopTabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenTradeSettings_textView_tab_stock, "field 'textViewTabStock' and method 'onStockTabClick'");
    target.textViewTabStock = Utils.castView(view, R.id.screenTradeSettings_textView_tab_stock, "field 'textViewTabStock'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStockTabClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the rest of the method can still
    // null the screen's fields.
    TradeSettingsScreen target = this.target;
    // A second call stops here, before the listener removal below could hit the already-nulled
    // view1 to view7.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the screen's fields leaves the screen holding no views after unbind.
    target.akbankToolbar = null;
    target.checkBox_timeout = null;
    target.seekBar_timeout = null;
    target.textView_timeout = null;
    target.textView_stockPrice = null;
    target.textView_stockValidity = null;
    target.editText_stockAmount = null;
    target.textView_viopPrice = null;
    target.textView_viopValidity = null;
    target.editText_viopAmount = null;
    target.linearLayout_tabContainer = null;
    target.viewPager = null;
    target.textViewTabViop = null;
    target.textViewTabStock = null;

    ((CompoundButton) view1).setOnCheckedChangeListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
