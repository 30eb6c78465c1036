/*
 * Finds every view of the stock buy/sell layout by id, stores each in its field on the target
 * screen, and routes the views' events to the screen. The routed events are text changes in the
 * cost and amount fields, focus changes of the amount field and changes of the open-sale checkbox.
 * Debounced clicks on the selector containers, the depth area and the buy and sell views are
 * routed as well. Views that got listeners are kept in view1 to view10, and both text watchers are
 * kept too, because removing a watcher needs the same instance. unbind() first nulls the screen's
 * fields and then detaches each listener through the stored views.
 */
package com.mirovel.android.vakifbank.view.modules.tradestockbuysell;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

import cv.TouchableLinearLayout;
import cv.TouchableRelativeLayout;

/**
 * Binds the views of StockBuySellScreen to its fields and routes their events to its handler
 * methods; unbind() reverses every binding and may run only once.
 */
public class StockBuySellScreen_ViewBinding implements Unbinder {
  /**
   * Screen that receives the views; null after unbind(), which uses that null to reject a second
   * call.
   */
  private StockBuySellScreen target;

  private View view1;
  /**
   * Held because removeTextChangedListener needs the very watcher object that was added; view1 is
   * the cost field.
   */
  private TextWatcher view1TextWatcher;
  private View view2;
  /**
   * Watcher of the amount field, view2, kept for the same reason.
   */
  private TextWatcher view2TextWatcher;
  /**
   * view3 to view10 are, in binding order: validity type, price, stock and order type containers,
   * buy, depth container, open-sale checkbox and sell.
   */
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;
  private View view10;

  public StockBuySellScreen_ViewBinding(final StockBuySellScreen target, View source) {
    this.target = target;

    View view;
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.textView_stockCode = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_textView_stockCode, "field 'textView_stockCode'", TextView.class);
    target.textView_price = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_textView_price, "field 'textView_price'", TextView.class);
    // Fetched untyped first because the same view fills a field and gets a listener; castView then
    // type-checks it for the field.
    view = Utils.findRequiredView(source, R.id.screenStockBuySell_editText_cost, "field 'editText_cost' and method 'onCostChanged'");
    target.editText_cost = Utils.castView(view, R.id.screenStockBuySell_editText_cost, "field 'editText_cost'", EditText.class);
    view1 = view;
    // Only onTextChanged does work: the handler gets the whole current text s on every edit, since
    // start, before and count are dropped.
    view1TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCostChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view1TextWatcher);
    // The amount field gets two handlers, one for text and one for focus, so the lookup's error
    // description names both methods.
    view = Utils.findRequiredView(source, R.id.screenStockBuySell_editText_amount, "field 'editText_amount' and method 'onAmountChanged' and method 'onAmountFocusChanges'");
    target.editText_amount = Utils.castView(view, R.id.screenStockBuySell_editText_amount, "field 'editText_amount'", EditText.class);
    view2 = view;
    view2TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onAmountChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2TextWatcher);
    // Passes only the new focus state: true when the field gains focus, false when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAmountFocusChanges(p1);
      }
    });
    target.textView_validityType = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_textView_validityType, "field 'textView_validityType'", TextView.class);
    target.textView_orderType = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_textView_orderType, "field 'textView_orderType'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_stateLayout, "field 'stateLayout'", MirovelStateLayout.class);
    view = Utils.findRequiredView(source, R.id.screenStockBuySell_linearLayout_validityTypeContainer, "field 'linearLayout_validityTypeContainer' and method 'onValidityTypeClick'");
    target.linearLayout_validityTypeContainer = Utils.castView(view, R.id.screenStockBuySell_linearLayout_validityTypeContainer, "field 'linearLayout_validityTypeContainer'", TouchableLinearLayout.class);
    view3 = view;
    // A click that arrives before the previous accepted click's posted re-enable has run is
    // ignored, so a quick double tap calls onValidityTypeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidityTypeClick();
      }
    });
    // The cost and amount containers get fields but no listeners, unlike the validity, price,
    // stock and order type containers.
    target.linearLayout_costContainer = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_linearLayout_costContainer, "field 'linearLayout_costContainer'", TouchableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.screenStockBuySell_linearLayout_priceContainer, "field 'linearLayout_priceContainer' and method 'onPriceClick'");
    target.linearLayout_priceContainer = Utils.castView(view, R.id.screenStockBuySell_linearLayout_priceContainer, "field 'linearLayout_priceContainer'", TouchableLinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenStockBuySell_linearLayout_stockContainer, "field 'linearLayout_stockContainer' and method 'onStockClick'");
    target.linearLayout_stockContainer = Utils.castView(view, R.id.screenStockBuySell_linearLayout_stockContainer, "field 'linearLayout_stockContainer'", TouchableLinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStockClick();
      }
    });
    target.linearLayout_amountContainer = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_linearLayout_amountContainer, "field 'linearLayout_amountContainer'", TouchableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.screenStockBuySell_linearLayout_orderTypeContainer, "field 'linearLayout_orderTypeContainer' and method 'onOrderTypeClick'");
    target.linearLayout_orderTypeContainer = Utils.castView(view, R.id.screenStockBuySell_linearLayout_orderTypeContainer, "field 'linearLayout_orderTypeContainer'", TouchableLinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderTypeClick();
      }
    });
    // The open-sale and free-price containers and the free-price field get no listeners here; any
    // reaction to them is left to the screen.
    target.relativeLayout_openSaleContainer = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_relativeLayout_openSaleContainer, "field 'relativeLayout_openSaleContainer'", TouchableRelativeLayout.class);
    target.linearLayout_freePriceContainer = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_linearLayout_freePriceContainer, "field 'linearLayout_freePriceContainer'", TouchableLinearLayout.class);
    target.editText_freePrice = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_editText_freePrice, "field 'editText_freePrice'", EditText.class);
    target.textView_stockGroup = Utils.findRequiredViewAsType(source, R.id.screenStockBuySell_textView_stockGroup, "field 'textView_stockGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screenStockBuySell_textView_buy, "field 'textView_buy' and method 'onBuyClick'");
    target.textView_buy = Utils.castView(view, R.id.screenStockBuySell_textView_buy, "field 'textView_buy'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
    // The depth rows are display fields only; taps in that area reach the screen only through the
    // depth container click bound below.
    target.textView_depthBuy = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthBuy, "field 'textView_depthBuy'", TextView.class);
    target.textView_depthBuyAmount = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthBuyAmount, "field 'textView_depthBuyAmount'", TextView.class);
    target.textView_depthBuyPrice = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthBuyPrice, "field 'textView_depthBuyPrice'", TextView.class);
    target.textView_depthBuyTime = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthBuyTime, "field 'textView_depthBuyTime'", TextView.class);
    target.textView_depthSell = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthSell, "field 'textView_depthSell'", TextView.class);
    target.textView_depthSellAmount = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthSellAmount, "field 'textView_depthSellAmount'", TextView.class);
    target.textView_depthSellPrice = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthSellPrice, "field 'textView_depthSellPrice'", TextView.class);
    target.textView_depthSellTime = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthSellTime, "field 'textView_depthSellTime'", TextView.class);
    // No field takes this view, only a handler, so the untyped lookup is enough and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.screenStockBuySell_linearLayout_depthContainer, "method 'onDepthClick'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepthClick();
      }
    });
    // The checkbox has no field; onOpenSaleChange receives the new checked state, including
    // changes made by setChecked from code.
    view = Utils.findRequiredView(source, R.id.screenStockBuySell_checkBox_openSell, "method 'onOpenSaleChange'");
    view9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onOpenSaleChange(p1);
      }
    });
    // Sell is debounced like buy, so a fast double tap calls onSellClick once.
    view = Utils.findRequiredView(source, R.id.screenStockBuySell_textView_sell, "method 'onSellClick'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method keep using the screen after the guard field is cleared.
    StockBuySellScreen target = this.target;
    // A second call throws here, before the removals below could hit view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Screen fields are cleared first; the listeners are removed afterwards through view1 to
    // view10, which still hold the views.
    target.mirovelToolbar = null;
    target.textView_stockCode = null;
    target.textView_price = null;
    target.editText_cost = null;
    target.editText_amount = null;
    target.textView_validityType = null;
    target.textView_orderType = null;
    target.stateLayout = null;
    target.linearLayout_validityTypeContainer = null;
    target.linearLayout_costContainer = null;
    target.linearLayout_priceContainer = null;
    target.linearLayout_stockContainer = null;
    target.linearLayout_amountContainer = null;
    target.linearLayout_orderTypeContainer = null;
    target.relativeLayout_openSaleContainer = null;
    target.linearLayout_freePriceContainer = null;
    target.editText_freePrice = null;
    target.textView_stockGroup = null;
    target.textView_buy = null;
    target.textView_depthBuy = null;
    target.textView_depthBuyAmount = null;
    target.textView_depthBuyPrice = null;
    target.textView_depthBuyTime = null;
    target.textView_depthSell = null;
    target.textView_depthSellAmount = null;
    target.textView_depthSellPrice = null;
    target.textView_depthSellTime = null;

    ((TextView) view1).removeTextChangedListener(view1TextWatcher);
    view1TextWatcher = null;
    view1 = null;
    ((TextView) view2).removeTextChangedListener(view2TextWatcher);
    view2TextWatcher = null;
    // The amount field also had a focus listener, so it needs both removals.
    view2.setOnFocusChangeListener(null);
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
    view8.setOnClickListener(null);
    view8 = null;
    ((CompoundButton) view9).setOnCheckedChangeListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
  }
}
