/*
 * Attaches a PortfolioScreen to its layout. The constructor fills the screen's fields with the
 * toolbar, pager and tab container, and, for each of the stock, VIOP and gold pages, a state
 * layout, a column picker, a portfolio list, a sliding drawer and a refresh layout. Only the stock
 * and VIOP tab views get click listeners, which forward taps to onClickStock and onViopClicked.
 * unbind undoes all of this in one pass and throws if called again.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.tradeportfolio.column.PortfolioColumnSelectView;

import cv.RefreshLayout;
import cv.ViewViewPager;

/**
 * Binds the views of PortfolioScreen to its fields and routes their events to its handler
 * methods; unbind() reverses every binding and may run only once.
 */
public class PortfolioScreen_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private PortfolioScreen target;

  /**
   * The two tab views that carry click listeners, kept so unbind can detach them.
   */
  private View view1;
  private View view2;

  /**
   * Every view is looked up as required, so the layout must already contain each id with the
   * expected type, or construction throws partway.
   */
  public PortfolioScreen_ViewBinding(final PortfolioScreen target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error raised for a missing or mistyped view.
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenPortfolio_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.viewViewPager = Utils.findRequiredViewAsType(source, R.id.screenPortfolio_viewViewPager, "field 'viewViewPager'", ViewViewPager.class);
    target.vakifbankStateLayout_stock = Utils.findRequiredViewAsType(source, R.id.layoutStockPortfolioContent_mirovelStateLayout, "field 'vakifbankStateLayout_stock'", MirovelStateLayout.class);
    target.vakifbankStateLayout_viop = Utils.findRequiredViewAsType(source, R.id.layoutViopPortfolioContent_mirovelStateLayout, "field 'vakifbankStateLayout_viop'", MirovelStateLayout.class);
    target.vakifbankStateLayout_gold = Utils.findRequiredViewAsType(source, R.id.layoutGoldPortfolioContent_mirovelStateLayout, "field 'vakifbankStateLayout_gold'", MirovelStateLayout.class);
    // Each of the three pages gets its own column picker, list, drawer and refresh layout, and the
    // ids are kept apart by their page prefix.
    target.columnSelectViewStock = Utils.findRequiredViewAsType(source, R.id.layoutStockPortfolioContent_columnSelectView, "field 'columnSelectViewStock'", PortfolioColumnSelectView.class);
    target.columnSelectViewViop = Utils.findRequiredViewAsType(source, R.id.layoutViopPortfolioContent_columnSelectView, "field 'columnSelectViewViop'", PortfolioColumnSelectView.class);
    target.columnSelectViewGold = Utils.findRequiredViewAsType(source, R.id.layoutGoldPortfolioContent_columnSelectView, "field 'columnSelectViewGold'", PortfolioColumnSelectView.class);
    target.viopPortfolioRecyclerView = Utils.findRequiredViewAsType(source, R.id.layoutViopPortfolioContent_viopPortfolioRecyclerView, "field 'viopPortfolioRecyclerView'", ViopPortfolioRecyclerView.class);
    target.stockPortfolioRecyclerView = Utils.findRequiredViewAsType(source, R.id.layoutStockPortfolioContent_stockPortfolioRecyclerView, "field 'stockPortfolioRecyclerView'", StockPortfolioRecyclerView.class);
    target.goldPortfolioRecyclerView = Utils.findRequiredViewAsType(source, R.id.layoutGoldPortfolioContent_goldPortfolioRecyclerView, "field 'goldPortfolioRecyclerView'", GoldPortfolioRecyclerView.class);
    target.slidingLayer_stock = Utils.findRequiredViewAsType(source, R.id.layoutStockPortfolioContent_slidingLayer, "field 'slidingLayer_stock'", MirovelSlidingDrawer.class);
    target.slidingLayer_viop = Utils.findRequiredViewAsType(source, R.id.layoutViopPortfolioContent_slidingLayer, "field 'slidingLayer_viop'", MirovelSlidingDrawer.class);
    target.slidingLayerGold = Utils.findRequiredViewAsType(source, R.id.layoutGoldPortfolioContent_slidingLayer, "field 'slidingLayerGold'", MirovelSlidingDrawer.class);
    target.linearLayout_tabContainer = Utils.findRequiredViewAsType(source, R.id.screenPortfolio_linearLayout_tab_container, "field 'linearLayout_tabContainer'", LinearLayout.class);
    target.refreshLayout_stockPortfolio = Utils.findRequiredViewAsType(source, R.id.layoutStockPortfolioContent_refreshLayout_stockPortfolio, "field 'refreshLayout_stockPortfolio'", RefreshLayout.class);
    target.refreshLayout_viopPortfolio = Utils.findRequiredViewAsType(source, R.id.layoutViopPortfolioContent_refreshLayout_viopPortfolio, "field 'refreshLayout_viopPortfolio'", RefreshLayout.class);
    target.refreshLayoutGoldPortfolio = Utils.findRequiredViewAsType(source, R.id.layoutGoldPortfolioContent_refreshLayout_goldPortfolio, "field 'refreshLayoutGoldPortfolio'", RefreshLayout.class);
    // The tab is looked up untyped because it only needs a click listener, not a field on the
    // screen.
    view = Utils.findRequiredView(source, R.id.keyboardView_viewSymbolPicker_tab_stock, "method 'onClickStock'");
    view1 = view;
    // DebouncingOnClickListener ignores a tap that comes right after another, so rapid taps reach
    // onClickStock once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStock();
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboardView_viewSymbolPicker_tab_viop, "method 'onViopClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViopClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and clearing the field first is what makes a second unbind throw.
    PortfolioScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the screen keeps no views of the unbound
    // layout.
    target.mirovelToolbar = null;
    target.viewViewPager = null;
    target.vakifbankStateLayout_stock = null;
    target.vakifbankStateLayout_viop = null;
    target.vakifbankStateLayout_gold = null;
    target.columnSelectViewStock = null;
    target.columnSelectViewViop = null;
    target.columnSelectViewGold = null;
    target.viopPortfolioRecyclerView = null;
    target.stockPortfolioRecyclerView = null;
    target.goldPortfolioRecyclerView = null;
    target.slidingLayer_stock = null;
    target.slidingLayer_viop = null;
    target.slidingLayerGold = null;
    target.linearLayout_tabContainer = null;
    target.refreshLayout_stockPortfolio = null;
    target.refreshLayout_viopPortfolio = null;
    target.refreshLayoutGoldPortfolio = null;

    // The listeners capture the screen, so removing them stops the views from keeping it
    // reachable.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
