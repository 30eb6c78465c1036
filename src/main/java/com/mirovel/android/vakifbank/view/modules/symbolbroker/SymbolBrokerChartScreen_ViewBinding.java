/*
 * Connects SymbolBrokerChartScreen to its inflated layout. The constructor looks up each required
 * view under source by id and stores the typed view in the screen's package-visible fields. For
 * eight of those views it also attaches a click listener that forwards to the matching onClick
 * method on the screen. unbind reverses all of this by clearing the screen's view fields and
 * detaching each listener, and it may run only once per binding. source must already contain every
 * id used here, since each lookup is required.
 */
package com.mirovel.android.vakifbank.view.modules.symbolbroker;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.view.modules.symbolbroker.view.SymbolBrokerChartListView;
import com.mirovel.android.vakifbank.view.modules.symbolbroker.view.SymbolBrokerPieChart;

import cv.FontTextView;
import cv.TouchableImageButton;

public class SymbolBrokerChartScreen_ViewBinding implements Unbinder {
  /**
   * Target of the bindings. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SymbolBrokerChartScreen screen;
  /**
   * The clickable views are kept here, apart from the screen's fields, so unbind can detach their
   * listeners. The buy column, sell column and list display views are reachable only through these
   * fields.
   */
  private View iconBackView;
  private View dateFromView;
  private View dateToView;
  private View dateApproveView;
  private View dateTypeSelectView;
  private View buyColumnView;
  private View sellColumnView;
  private View listDisplayView;

  /**
   * Each required lookup throws if its id is absent from source, so a layout missing any of these
   * views fails here at bind time rather than later as a null field.
   */
  public SymbolBrokerChartScreen_ViewBinding(final SymbolBrokerChartScreen screen, View source) {
    this.screen = screen;
    // The quoted description names the field and method bound to this view and appears only in the
    // exception message when the view is missing.
    View view = Utils.findRequiredView(source, R.id.screenSymbolBrokert_imageButton_iconBack, "field 'iconBack' and method 'onClickBack'");
    // castView checks that the found view is a TouchableImageButton and throws with the
    // description otherwise. The same view object is kept as iconBackView for unbind.
    screen.iconBack = Utils.castView(view, R.id.screenSymbolBrokert_imageButton_iconBack, "field 'iconBack'", TouchableImageButton.class);
    iconBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        screen.onClickBack();
      }
    });
    // findRequiredViewAsType combines the required lookup and the cast, for views that need no
    // listener.
    screen.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerChart_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
    screen.titleTextView = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokert_textView_title, "field 'titleTextView'", FontTextView.class);
    View view2 = Utils.findRequiredView(source, R.id.screenSymbolBrokerChart_textView_dateFrom, "field 'textView_dateFrom' and method 'onClickDateFrom'");
    screen.textView_dateFrom = Utils.castView(view2, R.id.screenSymbolBrokerChart_textView_dateFrom, "field 'textView_dateFrom'", TextView.class);
    dateFromView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        screen.onClickDateFrom();
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.screenSymbolBrokerChart_textView_dateTo, "field 'textView_dateTo' and method 'onClickDateTo'");
    screen.textView_dateTo = Utils.castView(view3, R.id.screenSymbolBrokerChart_textView_dateTo, "field 'textView_dateTo'", TextView.class);
    dateToView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        screen.onClickDateTo();
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.screenSymbolBrokerChart_textView_dateApprove, "field 'textView_dateApprove' and method 'onClickDateApprove'");
    screen.textView_dateApprove = Utils.castView(view4, R.id.screenSymbolBrokerChart_textView_dateApprove, "field 'textView_dateApprove'", TextView.class);
    dateApproveView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        screen.onClickDateApprove();
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.screenSymbolBrokerChart_imageButton_dateTypeSelect, "field 'imageButton_dateSelect' and method 'onClickDateTypeSelect'");
    screen.imageButton_dateSelect = Utils.castView(view5, R.id.screenSymbolBrokerChart_imageButton_dateTypeSelect, "field 'imageButton_dateSelect'", ImageButton.class);
    dateTypeSelectView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        screen.onClickDateTypeSelect();
      }
    });
    screen.textView_top5BuyTotal = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerChart_textView_top5BuyTotal, "field 'textView_top5BuyTotal'", TextView.class);
    screen.textView_top5SellTotal = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerChart_textView_top5SellTotal, "field 'textView_top5SellTotal'", TextView.class);
    screen.textView_top5Net = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerChart_textView_top5Net, "field 'textView_top5Net'", TextView.class);
    screen.symbolBrokerPieChart_buy = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerChart_symbolBrokerPieChart_buy, "field 'symbolBrokerPieChart_buy'", SymbolBrokerPieChart.class);
    screen.symbolBrokerPieChart_sell = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerChart_symbolBrokerPieChart_sell, "field 'symbolBrokerPieChart_sell'", SymbolBrokerPieChart.class);
    screen.symbolBrokerChartListView_buy = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerChart_symbolBrokerChartListView_buy, "field 'symbolBrokerChartListView_buy'", SymbolBrokerChartListView.class);
    screen.symbolBrokerChartListView_sell = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerChart_symbolBrokerChartListView_sell, "field 'symbolBrokerChartListView_sell'", SymbolBrokerChartListView.class);
    screen.textView_buyColumn = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerChart_textView_buyColumn, "field 'textView_buyColumn'", TextView.class);
    screen.textView_sellColumn = Utils.findRequiredViewAsType(source, R.id.screenSymbolBrokerChart_textView_sellColumn, "field 'textView_sellColumn'", TextView.class);
    // This container gets only a click handler. Its description names just the method, and the
    // view is held solely in buyColumnView.
    View view6 = Utils.findRequiredView(source, R.id.screenSymbolBrokerChart_relativeLayout_buyColumn, "method 'onClickBuyColumn'");
    buyColumnView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        screen.onClickBuyColumn();
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.screenSymbolBrokerChart_relativeLayout_sellColumn, "method 'onClickSellColumn'");
    sellColumnView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        screen.onClickSellColumn();
      }
    });
    View view8 = Utils.findRequiredView(source, R.id.screenSymbolBrokerChart_imageButton_listDisplay, "method 'onClickListDisplay'");
    listDisplayView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        screen.onClickListDisplay();
      }
    });
  }

  /**
   * Must run at most once per binding, after which neither the screen nor this object refers to
   * the bound views.
   */
  @Override
  public void unbind() {
    SymbolBrokerChartScreen target = this.screen;
    // A second call finds screen already null and throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.screen = null;
    // Clearing the screen's view fields lets the views be released even if the screen object
    // outlives its layout.
    target.iconBack = null;
    target.mirovelStateLayout = null;
    target.titleTextView = null;
    target.textView_dateFrom = null;
    target.textView_dateTo = null;
    target.textView_dateApprove = null;
    target.imageButton_dateSelect = null;
    target.textView_top5BuyTotal = null;
    target.textView_top5SellTotal = null;
    target.textView_top5Net = null;
    target.symbolBrokerPieChart_buy = null;
    target.symbolBrokerPieChart_sell = null;
    target.symbolBrokerChartListView_buy = null;
    target.symbolBrokerChartListView_sell = null;
    target.textView_buyColumn = null;
    target.textView_sellColumn = null;
    // Each anonymous listener captures the screen, so detaching them stops the views from keeping
    // the screen reachable after unbind.
    this.iconBackView.setOnClickListener(null);
    this.iconBackView = null;
    this.dateFromView.setOnClickListener(null);
    this.dateFromView = null;
    this.dateToView.setOnClickListener(null);
    this.dateToView = null;
    this.dateApproveView.setOnClickListener(null);
    this.dateApproveView = null;
    this.dateTypeSelectView.setOnClickListener(null);
    this.dateTypeSelectView = null;
    this.buyColumnView.setOnClickListener(null);
    this.buyColumnView = null;
    this.sellColumnView.setOnClickListener(null);
    this.sellColumnView = null;
    this.listDisplayView.setOnClickListener(null);
    this.listDisplayView = null;
  }
}
