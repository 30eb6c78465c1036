/*
 * Binds the buy/sell order screen: it finds the toolbar, state layout, order-book depth labels,
 * order inputs, container rows, checkbox and warning views under one root, assigns them to the
 * screen's fields, and wires clicks, text changes, focus changes and checkbox toggles to named
 * handlers on the screen. The depth container, buy and sell views get only a listener and are held
 * solely by this class so they can be detached later. The constructor binds everything in one
 * pass; unbind undoes it once, clearing the screen's fields first and the listeners second, and
 * throws if called again.
 */
package com.mirovel.android.vakifbank.view.modules.tradeviopbuysell;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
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

public class ViopBuySellScreen_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null left by unbind is the marker that makes a
   * second unbind throw.
   */
  private ViopBuySellScreen target;

  private View contractView;

  /**
   * The clickable price label; the editable price field is held separately in editPriceView, and
   * the two get different listeners.
   */
  private View priceView;

  private View amountView;

  /**
   * Kept so unbind can pass the same instance to removeTextChangedListener, which removes only the
   * exact watcher that was added.
   */
  private TextWatcher amountWatcher;

  private View orderTypeView;

  private View dateView;

  private View orderValidityView;

  private View priceTypeView;

  private View conditionPriceView;

  /**
   * Kept only for removal, as with amountWatcher; the condition-price field has no click or focus
   * listener, only this watcher.
   */
  private TextWatcher conditionPriceWatcher;

  private View conditionContractView;

  private View conditionTypeView;

  private View editPriceView;

  /**
   * Watcher for the editable price field, paired with editPriceView rather than priceView.
   */
  private TextWatcher priceWatcher;

  /**
   * Stored as a plain View and cast to CompoundButton both when the checked listener is set and
   * when it is cleared.
   */
  private View aksCheckBoxView;

  /**
   * The depth container, buy and sell views have no field on the screen; these references are the
   * only way unbind can reach them.
   */
  private View depthContainerView;

  private View buyView;

  private View sellView;

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes the ButterKnife
   * helper throw IllegalStateException naming the field, so every id below must exist under
   * source.
   */
  public ViopBuySellScreen_ViewBinding(final ViopBuySellScreen target, View source) {
    this.target = target;

    View view;
    target.akbankToolbar = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_akbankToolbar, "field 'akbankToolbar'", MirovelToolbar.class);
    target.akbankStateLayout = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_stateLayout, "field 'akbankStateLayout'", MirovelStateLayout.class);
    // The depth labels use ids with a different prefix from the screen's own, but they are
    // searched in the same source tree, so they must appear somewhere under it.
    target.textView_depthBuy = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthBuy, "field 'textView_depthBuy'", TextView.class);
    target.textView_depthBuyAmount = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthBuyAmount, "field 'textView_depthBuyAmount'", TextView.class);
    target.textView_depthBuyPrice = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthBuyPrice, "field 'textView_depthBuyPrice'", TextView.class);
    target.textView_depthBuyTime = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthBuyTime, "field 'textView_depthBuyTime'", TextView.class);
    target.textView_depthSell = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthSell, "field 'textView_depthSell'", TextView.class);
    target.textView_depthSellAmount = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthSellAmount, "field 'textView_depthSellAmount'", TextView.class);
    target.textView_depthSellPrice = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthSellPrice, "field 'textView_depthSellPrice'", TextView.class);
    target.textView_depthSellTime = Utils.findRequiredViewAsType(source, R.id.layoutTradeDepth_textView_depthSellTime, "field 'textView_depthSellTime'", TextView.class);
    // Each interactive view is found once, cast for the screen's field, and then given its
    // listener; the description names both the field and the method so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_textView_contract, "field 'textView_contract' and method 'onContractClick'");
    target.textView_contract = Utils.castView(view, R.id.screenViopBuySell_textView_contract, "field 'textView_contract'", TextView.class);
    contractView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step posted to the main
    // thread has run, so a fast double tap yields one onContractClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContractClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_textView_price, "field 'textView_price' and method 'onPriceClick'");
    target.textView_price = Utils.castView(view, R.id.screenViopBuySell_textView_price, "field 'textView_price'", TextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick();
      }
    });
    // The handler name in the message matches onAmounChanged as the screen declares it.
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_editText_amount, "field 'editText_amount', method 'onAmountFocusChanges', and method 'onAmounChanged'");
    target.editText_amount = Utils.castView(view, R.id.screenViopBuySell_editText_amount, "field 'editText_amount'", EditText.class);
    amountView = view;
    // Passes the focus flag unchanged: true on gaining focus, false on losing it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAmountFocusChanges(p1);
      }
    });
    amountWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged also fires when the text is set from code, so a change that onAmounChanged
        // makes to this field calls it again.
        target.onAmounChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(amountWatcher);
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_textView_orderType, "field 'textView_orderType' and method 'onOrderTypeClick'");
    target.textView_orderType = Utils.castView(view, R.id.screenViopBuySell_textView_orderType, "field 'textView_orderType'", TextView.class);
    orderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_textView_date, "field 'textView_date' and method 'onDateClick'");
    target.textView_date = Utils.castView(view, R.id.screenViopBuySell_textView_date, "field 'textView_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    // The order-validity label is wired to onValidityTypeClick; the field and the handler use
    // different names.
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_textView_orderValidity, "field 'textView_orderValidity' and method 'onValidityTypeClick'");
    target.textView_orderValidity = Utils.castView(view, R.id.screenViopBuySell_textView_orderValidity, "field 'textView_orderValidity'", TextView.class);
    orderValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidityTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_textView_priceType, "field 'textView_priceType' and method 'onPriceTypeClick'");
    target.textView_priceType = Utils.castView(view, R.id.screenViopBuySell_textView_priceType, "field 'textView_priceType'", TextView.class);
    priceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceTypeClick();
      }
    });
    // Only a text watcher is added here, so unbind removes just this watcher and no click or focus
    // listener for this view.
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_editText_conditionPrice, "field 'editText_conditionPrice' and method 'onConditionPriceChanged'");
    target.editText_conditionPrice = Utils.castView(view, R.id.screenViopBuySell_editText_conditionPrice, "field 'editText_conditionPrice'", EditText.class);
    conditionPriceView = view;
    conditionPriceWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwarded from onTextChanged, which runs during every edit, including edits made from
        // code.
        target.onConditionPriceChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(conditionPriceWatcher);
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_textView_conditionContract, "field 'textView_conditionContract' and method 'onConditionContractClick'");
    target.textView_conditionContract = Utils.castView(view, R.id.screenViopBuySell_textView_conditionContract, "field 'textView_conditionContract'", TextView.class);
    conditionContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConditionContractClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_textView_conditionType, "field 'textView_conditionType' and method 'onConditionTypeClick'");
    target.textView_conditionType = Utils.castView(view, R.id.screenViopBuySell_textView_conditionType, "field 'textView_conditionType'", TextView.class);
    conditionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConditionTypeClick();
      }
    });
    // A separate editable price field, distinct from the clickable textView_price found above; it
    // reports text changes through onPriceChanged.
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_editText_price, "field 'editText_price' and method 'onPriceChanged'");
    target.editText_price = Utils.castView(view, R.id.screenViopBuySell_editText_price, "field 'editText_price'", EditText.class);
    editPriceView = view;
    priceWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPriceChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(priceWatcher);
    // The container rows are bound as plain fields with no listeners, so unbind only clears them
    // on the screen.
    target.linearLayout_conractContainer = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_linearLayout_contractContainer, "field 'linearLayout_conractContainer'", TouchableLinearLayout.class);
    target.linearLayout_amountContainer = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_linearLayout_amountContainer, "field 'linearLayout_amountContainer'", TouchableLinearLayout.class);
    target.linearLayout_priceContainer = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_linearLayout_priceContainer, "field 'linearLayout_priceContainer'", TouchableLinearLayout.class);
    target.linearLayout_priceTypeContainer = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_linearLayout_priceTypeContainer, "field 'linearLayout_priceTypeContainer'", TouchableLinearLayout.class);
    target.linearLayout_orderTypeContainer = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_linearLayout_orderTypeContainer, "field 'linearLayout_orderTypeContainer'", TouchableLinearLayout.class);
    target.linearLayout_validityContainer = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_linearLayout_validityContainer, "field 'linearLayout_validityContainer'", TouchableLinearLayout.class);
    target.linearLayout_dateContainer = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_linearLayout_dateContainer, "field 'linearLayout_dateContainer'", TouchableLinearLayout.class);
    target.linearLayout_conditionPriceContainer = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_linearLayout_conditionPriceContainer, "field 'linearLayout_conditionPriceContainer'", TouchableLinearLayout.class);
    target.linearLayout_conditionContractContainer = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_linearLayout_conditionContractContainer, "field 'linearLayout_conditionContractContainer'", TouchableLinearLayout.class);
    target.linearLayout_conditionTypeContainer = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_linearLayout_conditionTypeContainer, "field 'linearLayout_conditionTypeContainer'", TouchableLinearLayout.class);
    target.relativeLayout_aks = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell__relativeLayout_aksContainer, "field 'relativeLayout_aks'", TouchableRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_checkBox_aks, "field 'checkBox_aks' and method 'onAksChecked'");
    target.checkBox_aks = Utils.castView(view, R.id.screenViopBuySell_checkBox_aks, "field 'checkBox_aks'", CheckBox.class);
    aksCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAksChecked(p1);
      }
    });
    target.linearLayout_warning = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_linearLayout_warning, "field 'linearLayout_warning'", TouchableLinearLayout.class);
    target.textView_warning = Utils.findRequiredViewAsType(source, R.id.screenViopBuySell_textView_warning, "field 'textView_warning'", TextView.class);
    // Looked up only to attach the click listener; the description names only the method, since
    // the screen has no field for this view.
    view = Utils.findRequiredView(source, R.id.layoutTradeDepth_linearLayout_depthContainer, "method 'onDepthClick'");
    depthContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepthClick();
      }
    });
    // The buy and sell views, like the depth container, receive a click listener but are not
    // assigned to the screen.
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_textView_buy, "method 'onBuyClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenViopBuySell_textView_sell, "method 'onSellClick'");
    sellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViopBuySellScreen target = this.target;
    // this.target is nulled just below, so a repeated call finds null here and fails at once
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The screen's fields are cleared first; the listener removal below goes through this class's
    // own references, so it does not depend on them.
    target.akbankToolbar = null;
    target.akbankStateLayout = null;
    target.textView_depthBuy = null;
    target.textView_depthBuyAmount = null;
    target.textView_depthBuyPrice = null;
    target.textView_depthBuyTime = null;
    target.textView_depthSell = null;
    target.textView_depthSellAmount = null;
    target.textView_depthSellPrice = null;
    target.textView_depthSellTime = null;
    target.textView_contract = null;
    target.textView_price = null;
    target.editText_amount = null;
    target.textView_orderType = null;
    target.textView_date = null;
    target.textView_orderValidity = null;
    target.textView_priceType = null;
    target.editText_conditionPrice = null;
    target.textView_conditionContract = null;
    target.textView_conditionType = null;
    target.editText_price = null;
    target.linearLayout_conractContainer = null;
    target.linearLayout_amountContainer = null;
    target.linearLayout_priceContainer = null;
    target.linearLayout_priceTypeContainer = null;
    target.linearLayout_orderTypeContainer = null;
    target.linearLayout_validityContainer = null;
    target.linearLayout_dateContainer = null;
    target.linearLayout_conditionPriceContainer = null;
    target.linearLayout_conditionContractContainer = null;
    target.linearLayout_conditionTypeContainer = null;
    target.relativeLayout_aks = null;
    target.checkBox_aks = null;
    target.linearLayout_warning = null;
    target.textView_warning = null;

    // Each view has removed exactly the listener kinds it was given: clicks here, focus plus
    // watcher for the amount field, and a watcher only for the two editable price fields.
    contractView.setOnClickListener(null);
    contractView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    amountView.setOnFocusChangeListener(null);
    ((TextView) amountView).removeTextChangedListener(amountWatcher);
    amountWatcher = null;
    amountView = null;
    orderTypeView.setOnClickListener(null);
    orderTypeView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    orderValidityView.setOnClickListener(null);
    orderValidityView = null;
    priceTypeView.setOnClickListener(null);
    priceTypeView = null;
    ((TextView) conditionPriceView).removeTextChangedListener(conditionPriceWatcher);
    conditionPriceWatcher = null;
    conditionPriceView = null;
    conditionContractView.setOnClickListener(null);
    conditionContractView = null;
    conditionTypeView.setOnClickListener(null);
    conditionTypeView = null;
    ((TextView) editPriceView).removeTextChangedListener(priceWatcher);
    priceWatcher = null;
    editPriceView = null;
    ((CompoundButton) aksCheckBoxView).setOnCheckedChangeListener(null);
    aksCheckBoxView = null;
    // These three views have no screen field, so clearing them here is the only release of their
    // click listeners.
    depthContainerView.setOnClickListener(null);
    depthContainerView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    sellView.setOnClickListener(null);
    sellView = null;
  }
}
