/*
 * Wires the views of a modify screen's layout into the target's fields and routes their events to
 * the target's handler methods, then undoes all of it in unbind. The constructor looks up each
 * view by id inside source. It keeps a private reference to every view that gets a listener, so
 * unbind can still detach that listener after the target's fields are cleared. Clicks on the
 * price, price type, order type, validity, date and edit views pass through debouncing listeners.
 * The amount field reports both focus and text changes, and the price field reports text changes
 * only. unbind may run only once per binding.
 */
package com.mirovel.android.vakifbank.view.modules.tradeviopmodify;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

import cv.FontCheckBox;
import cv.TouchableLinearLayout;
import cv.TouchableRelativeLayout;

/**
 * Holds the target until unbind; a null target means the bindings were already cleared.
 */
public class ViopModifyScreen_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a second unbind finds null and throws.
   */
  private ViopModifyScreen target;

  /**
   * Views given a listener are also kept here, apart from the target's fields, because unbind
   * nulls those fields before it detaches the listeners.
   */
  private View textViewPrice;

  private View editTextPrice;

  /**
   * The same watcher instance must be kept because removeTextChangedListener removes by identity,
   * so a new instance would not detach the one that was added.
   */
  private TextWatcher editTextPriceWatcher;

  private View editTextAmount;

  private TextWatcher editTextAmountWatcher;

  private View textViewPriceType;

  private View textViewOrderType;

  private View textViewOrderValidity;

  private View textViewDate;

  private View textViewEdit;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing from source
   * or the view has another type. A layout lacking any of these ids therefore fails here rather
   * than on later use.
   */
  public ViopModifyScreen_ViewBinding(final ViopModifyScreen target, View source) {
    this.target = target;

    target.akbankToolbar = Utils.findRequiredViewAsType(source, R.id.screenViopModify_akbankToolbar, "field 'akbankToolbar'", MirovelToolbar.class);
    target.akbankStateLayout = Utils.findRequiredViewAsType(source, R.id.screenViopModify_stateLayout, "field 'akbankStateLayout'", MirovelStateLayout.class);
    target.touchableLinearLayout_contract = Utils.findRequiredViewAsType(source, R.id.screenViopModify_touchableLinearLayout_contract, "field 'touchableLinearLayout_contract'", TouchableLinearLayout.class);
    target.touchableLinearLayout_price = Utils.findRequiredViewAsType(source, R.id.screenViopModify_touchableLinearLayout_price, "field 'touchableLinearLayout_price'", TouchableLinearLayout.class);
    target.touchableLinearLayout_amount = Utils.findRequiredViewAsType(source, R.id.screenViopModify_touchableLinearLayout_amount, "field 'touchableLinearLayout_amount'", TouchableLinearLayout.class);
    target.touchableLinearLayout_priceType = Utils.findRequiredViewAsType(source, R.id.screenViopModify_touchableLinearLayout_priceType, "field 'touchableLinearLayout_priceType'", TouchableLinearLayout.class);
    target.touchableLinearLayout_orderType = Utils.findRequiredViewAsType(source, R.id.screenViopModify_touchableLinearLayout_orderType, "field 'touchableLinearLayout_orderType'", TouchableLinearLayout.class);
    target.touchableLinearLayout_orderValidity = Utils.findRequiredViewAsType(source, R.id.screenViopModify_touchableLinearLayout_orderValidity, "field 'touchableLinearLayout_orderValidity'", TouchableLinearLayout.class);
    target.touchableLinearLayout_date = Utils.findRequiredViewAsType(source, R.id.screenViopModify_touchableLinearLayout_date, "field 'touchableLinearLayout_date'", TouchableLinearLayout.class);
    target.linearLayout_conditionPriceContainer = Utils.findRequiredViewAsType(source, R.id.screenViopModify_linearLayout_conditionPriceContainer, "field 'linearLayout_conditionPriceContainer'", TouchableLinearLayout.class);
    target.linearLayout_conditionContractContainer = Utils.findRequiredViewAsType(source, R.id.screenViopModify_linearLayout_conditionContractContainer, "field 'linearLayout_conditionContractContainer'", TouchableLinearLayout.class);
    target.linearLayout_conditionTypeContainer = Utils.findRequiredViewAsType(source, R.id.screenViopModify_linearLayout_conditionTypeContainer, "field 'linearLayout_conditionTypeContainer'", TouchableLinearLayout.class);
    target.textView_contract = Utils.findRequiredViewAsType(source, R.id.screenViopModify_textView_contract, "field 'textView_contract'", TextView.class);
    // One local is reused for each view that needs both a target field and a listener.
    View view;
    // Looked up as a plain View first so the same reference can be stored for unbind and given a
    // listener, then cast for the target's TextView field.
    view = Utils.findRequiredView(source, R.id.screenViopModify_textView_price, "field 'textView_price' and method 'onPriceClick'");
    target.textView_price = Utils.castView(view, R.id.screenViopModify_textView_price, "field 'textView_price'", TextView.class);
    textViewPrice = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap does not call onPriceClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenViopModify_editText_amount, "field 'editText_amount', method 'onAmountFocusChanges', and method 'onAmountChanged'");
    target.editText_amount = Utils.castView(view, R.id.screenViopModify_editText_amount, "field 'editText_amount'", EditText.class);
    editTextAmount = view;
    // Only the new focus state is forwarded; the view argument is dropped.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onAmountFocusChanges(hasFocus);
      }
    });
    // Only onTextChanged forwards, and its s is the field's whole current text, not just the
    // changed range, so onAmountChanged sees the full value on every edit; the other two callbacks
    // do nothing.
    editTextAmountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onAmountChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextAmountWatcher);
    view = Utils.findRequiredView(source, R.id.screenViopModify_textView_priceType, "field 'textView_priceType' and method 'onPriceTypeClick'");
    target.textView_priceType = Utils.castView(view, R.id.screenViopModify_textView_priceType, "field 'textView_priceType'", TextView.class);
    textViewPriceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenViopModify_textView_orderType, "field 'textView_orderType' and method 'onOrderTypeClick'");
    target.textView_orderType = Utils.castView(view, R.id.screenViopModify_textView_orderType, "field 'textView_orderType'", TextView.class);
    textViewOrderType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenViopModify_textView_orderValidity, "field 'textView_orderValidity' and method 'onValidityTypeClick'");
    target.textView_orderValidity = Utils.castView(view, R.id.screenViopModify_textView_orderValidity, "field 'textView_orderValidity'", TextView.class);
    textViewOrderValidity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValidityTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenViopModify_textView_date, "field 'textView_date' and method 'onDateClick'");
    target.textView_date = Utils.castView(view, R.id.screenViopModify_textView_date, "field 'textView_date'", TextView.class);
    textViewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenViopModify_textView_edit, "field 'textView_edit' and method 'onEditClicked'");
    target.textView_edit = Utils.castView(view, R.id.screenViopModify_textView_edit, "field 'textView_edit'", TextView.class);
    textViewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClicked();
      }
    });
    // These three views get no listener, so unbind only nulls their target fields.
    target.editText_conditionPrice = Utils.findRequiredViewAsType(source, R.id.screenViopModify_editText_conditionPrice, "field 'editText_conditionPrice'", EditText.class);
    target.textView_conditionContract = Utils.findRequiredViewAsType(source, R.id.screenViopModify_textView_conditionContract, "field 'textView_conditionContract'", TextView.class);
    target.textView_conditionType = Utils.findRequiredViewAsType(source, R.id.screenViopModify_textView_conditionType, "field 'textView_conditionType'", TextView.class);
    // Unlike the amount field, the price field gets a text watcher but no focus listener, so
    // unbind removes only the watcher.
    view = Utils.findRequiredView(source, R.id.screenViopModify_editText_price, "field 'editText_price' and method 'onPriceChanged'");
    target.editText_price = Utils.castView(view, R.id.screenViopModify_editText_price, "field 'editText_price'", EditText.class);
    editTextPrice = view;
    editTextPriceWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPriceChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextPriceWatcher);
    // Bound without listeners, like the other display-only views, so unbind only clears them.
    target.relativeLayoutAksContainer = Utils.findRequiredViewAsType(source, R.id.screenViopModify__relativeLayout_aksContainer, "field 'relativeLayoutAksContainer'", TouchableRelativeLayout.class);
    target.checkBoxAks = Utils.findRequiredViewAsType(source, R.id.screenViopModify_checkBox_aks, "field 'checkBoxAks'", FontCheckBox.class);
  }

  @Override
  public void unbind() {
    ViopModifyScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the target from holding the view hierarchy after unbind.
    target.akbankToolbar = null;
    target.akbankStateLayout = null;
    target.touchableLinearLayout_contract = null;
    target.touchableLinearLayout_price = null;
    target.touchableLinearLayout_amount = null;
    target.touchableLinearLayout_priceType = null;
    target.touchableLinearLayout_orderType = null;
    target.touchableLinearLayout_orderValidity = null;
    target.touchableLinearLayout_date = null;
    target.linearLayout_conditionPriceContainer = null;
    target.linearLayout_conditionContractContainer = null;
    target.linearLayout_conditionTypeContainer = null;
    target.textView_contract = null;
    target.textView_price = null;
    target.editText_amount = null;
    target.textView_priceType = null;
    target.textView_orderType = null;
    target.textView_orderValidity = null;
    target.textView_date = null;
    target.textView_edit = null;
    target.editText_conditionPrice = null;
    target.textView_conditionContract = null;
    target.textView_conditionType = null;
    target.editText_price = null;
    target.relativeLayoutAksContainer = null;
    target.checkBoxAks = null;

    // Listeners are detached through the privately kept references, because the target fields are
    // already null. Without this the views would keep listeners that still reference the target.
    textViewPrice.setOnClickListener(null);
    textViewPrice = null;
    // The amount field has two registrations, focus and text, and both are removed.
    editTextAmount.setOnFocusChangeListener(null);
    ((TextView) editTextAmount).removeTextChangedListener(editTextAmountWatcher);
    editTextAmountWatcher = null;
    editTextAmount = null;
    textViewPriceType.setOnClickListener(null);
    textViewPriceType = null;
    textViewOrderType.setOnClickListener(null);
    textViewOrderType = null;
    textViewOrderValidity.setOnClickListener(null);
    textViewOrderValidity = null;
    textViewDate.setOnClickListener(null);
    textViewDate = null;
    textViewEdit.setOnClickListener(null);
    textViewEdit = null;
    ((TextView) editTextPrice).removeTextChangedListener(editTextPriceWatcher);
    editTextPriceWatcher = null;
    editTextPrice = null;
  }
}
