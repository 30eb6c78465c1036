/*
 * Wires a DailyOrdersScreen to its inflated layout. The constructor looks up each required view,
 * stores it in the screen's fields, and attaches listeners that pass radio check changes and tab
 * taps to the screen's handlers. The stock and VIOP halves each get a refresh layout, a state
 * layout, an order list, a pending radio button, a radio group and a column picker. view1 to view8
 * keep the views that carry listeners so unbind can detach them. unbind then nulls every field it
 * set, and a second call throws.
 */
package com.mirovel.android.vakifbank.view.modules.tradedailyorders;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.tradedailyorders.column.DailyOrdersColumnSelectView;
import com.mirovel.android.vakifbank.view.modules.tradedailyorders.stockrecyclerview.StockDailyOrdersListRecyclerView;
import com.mirovel.android.vakifbank.view.modules.tradedailyorders.vioprecyclerview.ViopDailyOrdersListRecyclerView;

import cv.RefreshLayout;
import cv.ViewViewPager;

/**
 * Binds the views of DailyOrdersScreen to its fields and routes their events to its handler
 * methods; unbind() reverses every binding and may run only once.
 */
public class DailyOrdersScreen_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is what makes a repeated unbind fail instead
   * of passing silently.
   */
  private DailyOrdersScreen target;

  /**
   * Views holding a listener, kept only so unbind can remove it. view1 to view6 are
   * CompoundButtons; view7 and view8 are plain click targets.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;

  /**
   * Call this only after the layout is inflated into source. Every lookup is required, so a
   * missing id or a view of another type throws and leaves the screen with only the fields set
   * before that point.
   */
  public DailyOrdersScreen_ViewBinding(final DailyOrdersScreen target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message raised when the view is missing or has
    // the wrong type.
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenTradeDailyOrders_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.linearLayout_tabContainer = Utils.findRequiredViewAsType(source, R.id.screenTradeDailyOrders_linearLayout_tab_container, "field 'linearLayout_tabContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.screenTradeDailyOrders_viewPager, "field 'viewPager'", ViewViewPager.class);
    target.refreshLayout_stock = Utils.findRequiredViewAsType(source, R.id.layoutDailyOrderStock_refreshLayout, "field 'refreshLayout_stock'", RefreshLayout.class);
    target.mirovelStateLayout_stock = Utils.findRequiredViewAsType(source, R.id.layoutDailyOrderStock_mirovelStateLayout, "field 'mirovelStateLayout_stock'", MirovelStateLayout.class);
    target.stockDailyOrdersListRecyclerView = Utils.findRequiredViewAsType(source, R.id.layoutDailyOrderStock_stockDailyOrdersListRecyclerView, "field 'stockDailyOrdersListRecyclerView'", StockDailyOrdersListRecyclerView.class);
    // Looked up untyped because this one view both fills a field and gets a listener; castView
    // then checks that it is a RadioButton.
    view = Utils.findRequiredView(source, R.id.layoutDailyOrdersStock_radioButton_stockPending, "field 'radioButton_stockPending' and method 'onCheckStockPending'");
    target.radioButton_stockPending = Utils.castView(view, R.id.layoutDailyOrdersStock_radioButton_stockPending, "field 'radioButton_stockPending'", RadioButton.class);
    view1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Fires on both check and uncheck, so the handler receives false when another button in
        // the group takes the check.
        target.onCheckStockPending(p1);
      }
    });
    target.radioGroup_stock = Utils.findRequiredViewAsType(source, R.id.layoutDailyOrdersStock_radioGroup_stockTabs, "field 'radioGroup_stock'", RadioGroup.class);
    target.dailyOrdersColumnSelectView_stock = Utils.findRequiredViewAsType(source, R.id.layoutDailyOrdersStock_dailyOrdersColumnSelectView_stock, "field 'dailyOrdersColumnSelectView_stock'", DailyOrdersColumnSelectView.class);
    target.refreshLayout_viop = Utils.findRequiredViewAsType(source, R.id.layoutDailyOrderViop_refreshLayout, "field 'refreshLayout_viop'", RefreshLayout.class);
    target.mirovelStateLayout_viop = Utils.findRequiredViewAsType(source, R.id.layoutDailyOrderViop_mirovelStateLayout, "field 'mirovelStateLayout_viop'", MirovelStateLayout.class);
    target.viopDailyOrdersListRecyclerView = Utils.findRequiredViewAsType(source, R.id.layoutDailyOrderViop_ViopDailyOrdersListRecyclerView, "field 'viopDailyOrdersListRecyclerView'", ViopDailyOrdersListRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutDailyOrdersViop_radioButton_viopPending, "field 'radioButton_viopPending' and method 'onCheckViopPending'");
    target.radioButton_viopPending = Utils.castView(view, R.id.layoutDailyOrdersViop_radioButton_viopPending, "field 'radioButton_viopPending'", RadioButton.class);
    view2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Same pattern for the VIOP side: the checked state goes straight to onCheckViopPending.
        target.onCheckViopPending(p1);
      }
    });
    target.radioGroup_viop = Utils.findRequiredViewAsType(source, R.id.layoutDailyOrdersViop_radioGroup_viopTabs, "field 'radioGroup_viop'", RadioGroup.class);
    target.dailyOrdersColumnSelectView_viop = Utils.findRequiredViewAsType(source, R.id.layoutDailyOrdersStock_dailyOrdersColumnSelectView_viop, "field 'dailyOrdersColumnSelectView_viop'", DailyOrdersColumnSelectView.class);
    // The cancelled and executed buttons are bound for their events only, so the screen gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.layoutDailyOrdersStock_radioButton_stockCancelled, "method 'onCheckStockCancelled'");
    view3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Each of the four remaining radio buttons forwards its new checked state to its own
        // handler, so one change of selection in a group can call two handlers, one with false and
        // one with true.
        target.onCheckStockCancelled(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDailyOrdersStock_radioButton_stockExecuted, "method 'onCheckStockExecuted'");
    view4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckStockExecuted(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDailyOrdersViop_radioButton_viopCancelled, "method 'onCheckViopCancelled'");
    view5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckViopCancelled(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDailyOrdersViop_radioButton_viopExecuted, "method 'onCheckViopExecuted'");
    view6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckViopExecuted(p1);
      }
    });
    // Tab taps go through DebouncingOnClickListener, which drops a tap that follows another too
    // quickly, so a fast double tap calls onStockClick once.
    view = Utils.findRequiredView(source, R.id.layoutTradeTablet_textView_stock, "method 'onStockClick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTradeTablet_textView_viop, "method 'onViopClicked'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViopClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling the field before any other work marks the binding as
    // cleared.
    DailyOrdersScreen target = this.target;
    // A second unbind lands here, because the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the screen from holding views of a layout it is unbound from.
    target.mirovelToolbar = null;
    target.linearLayout_tabContainer = null;
    target.viewPager = null;
    target.refreshLayout_stock = null;
    target.mirovelStateLayout_stock = null;
    target.stockDailyOrdersListRecyclerView = null;
    target.radioButton_stockPending = null;
    target.radioGroup_stock = null;
    target.dailyOrdersColumnSelectView_stock = null;
    target.refreshLayout_viop = null;
    target.mirovelStateLayout_viop = null;
    target.viopDailyOrdersListRecyclerView = null;
    target.radioButton_viopPending = null;
    target.radioGroup_viop = null;
    target.dailyOrdersColumnSelectView_viop = null;

    ((CompoundButton) view1).setOnCheckedChangeListener(null);
    // The anonymous listeners capture the screen, so each one is removed from its view before the
    // view reference is dropped; otherwise the views would keep the screen reachable.
    view1 = null;
    ((CompoundButton) view2).setOnCheckedChangeListener(null);
    view2 = null;
    ((CompoundButton) view3).setOnCheckedChangeListener(null);
    view3 = null;
    ((CompoundButton) view4).setOnCheckedChangeListener(null);
    view4 = null;
    ((CompoundButton) view5).setOnCheckedChangeListener(null);
    view5 = null;
    ((CompoundButton) view6).setOnCheckedChangeListener(null);
    view6 = null;
    // The two tab views are cleared the same way, with their click listeners set to null.
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}
