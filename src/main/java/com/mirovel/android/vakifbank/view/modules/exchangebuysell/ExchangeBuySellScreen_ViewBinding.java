/*
 * Wires one screen's layout to its fields and handlers in a single pass. Plain fields are looked
 * up by id and cast, views that get listeners are also kept in view1 to view9, and each listener
 * forwards to a method on the screen. Clicks go through debouncing listeners, check boxes pass
 * their new state, and both amount fields forward each text change. unbind nulls the screen's
 * fields and detaches every listener from the kept views.
 */
package com.mirovel.android.vakifbank.view.modules.exchangebuysell;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

import cv.StateLayout;

/**
 * Binds the views of ExchangeBuySellScreen to its fields and routes their events to its handler
 * methods; unbind() reverses every binding and may run only once.
 */
public class ExchangeBuySellScreen_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses null here to detect that the bindings
   * were already cleared.
   */
  private ExchangeBuySellScreen target;

  /**
   * Views that got a listener, kept so unbind can detach it; view8 and view9, the buy and sell
   * buttons, have no field on the screen.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  /**
   * The watcher instance is stored because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher view5TextWatcher;
  private View view6;
  private TextWatcher view6TextWatcher;
  private View view7;
  private View view8;
  private View view9;

  public ExchangeBuySellScreen_ViewBinding(final ExchangeBuySellScreen target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets both a field and a listener.
    View view;
    // Every lookup is required: a missing id or a view of another type throws at once, with the
    // field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_mirovelToolbar, "field 'toolbar'", MirovelToolbar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.linearLayoutExchangeContainer = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_linearLayout_exchangeContainer, "field 'linearLayoutExchangeContainer'", LinearLayout.class);
    target.viewBuySellPrice = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_view_buySellPrice, "field 'viewBuySellPrice'", View.class);
    target.viewBuyAmount = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_view_buyAmount, "field 'viewBuyAmount'", View.class);
    target.linearLayoutBuySell = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_linearLayout_buySell_container, "field 'linearLayoutBuySell'", LinearLayout.class);
    target.viewAExchangeAccountContainer = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_linearLayout_exchangeAccountContainer, "field 'viewAExchangeAccountContainer'", View.class);
    target.viewAccountContainer = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_linearLayout_accountContainer, "field 'viewAccountContainer'", View.class);
    target.viewCurrencyContainer = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_linearLayout_currencyContainer, "field 'viewCurrencyContainer'", View.class);
    // Found untyped first, so the same view can be cast for the field, stored in view1 and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.screenExchangeBuySell_textView_account, "field 'textViewAccount' and method 'onSenderAccountClick'");
    target.textViewAccount = Utils.castView(view, R.id.screenExchangeBuySell_textView_account, "field 'textViewAccount'", TextView.class);
    view1 = view;
    // Debouncing keeps a quick double tap from calling onSenderAccountClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSenderAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenExchangeBuySell_textView_currency, "field 'textViewCurrency' and method 'onCurrencyClick'");
    target.textViewCurrency = Utils.castView(view, R.id.screenExchangeBuySell_textView_currency, "field 'textViewCurrency'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrencyClick();
      }
    });
    // Output-only views get plain typed lookups with no listener.
    target.textViewExchange = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_textView_exchange, "field 'textViewExchange'", TextView.class);
    target.textViewBuyAmount = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_textView_buyAmount, "field 'textViewBuyAmount'", TextView.class);
    target.textViewSellAmount = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_textView_sellAmount, "field 'textViewSellAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screenExchangeBuySell_checkBox_currencyAmount, "field 'checkBoxCurrencyAmount' and method 'onCheckChangedCurrency'");
    target.checkBoxCurrencyAmount = Utils.castView(view, R.id.screenExchangeBuySell_checkBox_currencyAmount, "field 'checkBoxCurrencyAmount'", CheckBox.class);
    view3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes only the new checked state; Android also calls this listener when code calls
        // setChecked, so the handler sees changes made from code too.
        target.onCheckChangedCurrency(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenExchangeBuySell_checkBox_tlAmount, "field 'checkBoxTlAmount' and method 'onCheckChangedTL'");
    target.checkBoxTlAmount = Utils.castView(view, R.id.screenExchangeBuySell_checkBox_tlAmount, "field 'checkBoxTlAmount'", CheckBox.class);
    view4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Same as the currency box, forwarding to onCheckChangedTL.
        target.onCheckChangedTL(p1);
      }
    });
    // Found by id, cast to EditText for the field and kept as view5 for the watcher.
    view = Utils.findRequiredView(source, R.id.screenExchangeBuySell_editText_currencyAmount, "field 'editTextCurrencyAmount' and method 'onCurrencyAmountTextChange'");
    target.editTextCurrencyAmount = Utils.castView(view, R.id.screenExchangeBuySell_editText_currencyAmount, "field 'editTextCurrencyAmount'", EditText.class);
    view5 = view;
    // Only onTextChanged forwards, so the screen gets the text during the change, before
    // afterTextChanged; setText from code triggers it as well.
    view5TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field's own CharSequence is passed on, not a String snapshot.
        target.onCurrencyAmountTextChange(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view5TextWatcher);
    view = Utils.findRequiredView(source, R.id.screenExchangeBuySell_editText_tlAmount, "field 'editTextTlAmount' and method 'onTLTextChange'");
    target.editTextTlAmount = Utils.castView(view, R.id.screenExchangeBuySell_editText_tlAmount, "field 'editTextTlAmount'", EditText.class);
    view6 = view;
    // Mirrors the currency amount watcher for the TL field, forwarding to onTLTextChange.
    view6TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTLTextChange(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view6TextWatcher);
    target.textViewExchangeLabel = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_textView_exchangeLabel, "field 'textViewExchangeLabel'", TextView.class);
    // Like the account and currency rows, this view is a click target, kept as view7.
    view = Utils.findRequiredView(source, R.id.screenExchangeBuySell_textView_exchangeAccount, "field 'textViewExchangeAccount' and method 'onExchangeAccountClick'");
    target.textViewExchangeAccount = Utils.castView(view, R.id.screenExchangeBuySell_textView_exchangeAccount, "field 'textViewExchangeAccount'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeAccountClick();
      }
    });
    target.textViewExchangeAccountLabel = Utils.findRequiredViewAsType(source, R.id.screenExchangeBuySell_textView_exchangeAccountLabel, "field 'textViewExchangeAccountLabel'", TextView.class);
    // The buttons are bound by method only; no field on the screen receives them.
    view = Utils.findRequiredView(source, R.id.screenExchangeBuySell_button_buy, "method 'onBuyClick'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenExchangeBuySell_button_sell, "method 'onSellClick'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the check, so the body still has the screen while this.target is
    // cleared.
    ExchangeBuySellScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails at the check above instead of running again.
    this.target = null;

    // Nulling the fields drops the screen's references to the views once it is unbound.
    target.toolbar = null;
    target.stateLayout = null;
    target.linearLayoutExchangeContainer = null;
    target.viewBuySellPrice = null;
    target.viewBuyAmount = null;
    target.linearLayoutBuySell = null;
    target.viewAExchangeAccountContainer = null;
    target.viewAccountContainer = null;
    target.viewCurrencyContainer = null;
    target.textViewAccount = null;
    target.textViewCurrency = null;
    target.textViewExchange = null;
    target.textViewBuyAmount = null;
    target.textViewSellAmount = null;
    target.checkBoxCurrencyAmount = null;
    target.checkBoxTlAmount = null;
    target.editTextCurrencyAmount = null;
    target.editTextTlAmount = null;
    target.textViewExchangeLabel = null;
    target.textViewExchangeAccount = null;
    target.textViewExchangeAccountLabel = null;

    // The listeners captured the constructor's final target parameter, not this.target, so only
    // detaching them stops the views from calling the screen after unbind.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    ((CompoundButton) view3).setOnCheckedChangeListener(null);
    view3 = null;
    ((CompoundButton) view4).setOnCheckedChangeListener(null);
    view4 = null;
    ((TextView) view5).removeTextChangedListener(view5TextWatcher);
    view5TextWatcher = null;
    view5 = null;
    ((TextView) view6).removeTextChangedListener(view6TextWatcher);
    view6TextWatcher = null;
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    // The buy and sell buttons are detached last, the same way as the other click views.
    view9.setOnClickListener(null);
    view9 = null;
  }
}
