/*
 * Binds the stock-modify screen: it finds each view by id under the given root, stores the views
 * in the screen's fields, and routes clicks on the price, validity-type and edit views, plus focus
 * and text changes in the amount field, to handler methods on the screen. The constructor does all
 * the binding in one pass. unbind reverses it by clearing the screen's fields and then detaching
 * each listener through the private View and TextWatcher references kept here. unbind may run once
 * per instance; a second call throws.
 */
package com.mirovel.android.vakifbank.view.modules.tradestockmodify;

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

import cv.TouchableLinearLayout;

public class StockModifyScreen_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private StockModifyScreen target;

  private View amountView;

  /**
   * The exact watcher instance is kept because removeTextChangedListener matches by identity, so a
   * newly built watcher would not detach the one added here.
   */
  private TextWatcher amountWatcher;

  private View priceView;

  private View editView;

  private View validityTypeView;

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes the ButterKnife
   * helper throw IllegalStateException naming the field, so the layout under source must contain
   * all these ids before this runs.
   */
  public StockModifyScreen_ViewBinding(final StockModifyScreen target, View source) {
    this.target = target;

    View view;
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenStockModify_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenStockModify_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
    target.linearLayout_amountContainer = Utils.findRequiredViewAsType(source, R.id.screenStockModify_linearLayout_amountContainer, "field 'linearLayout_amountContainer'", TouchableLinearLayout.class);
    target.linearLayout_stockContainer = Utils.findRequiredViewAsType(source, R.id.screenStockModify_linearLayout_stockContainer, "field 'linearLayout_stockContainer'", TouchableLinearLayout.class);
    target.linearLayout_priceContainer = Utils.findRequiredViewAsType(source, R.id.screenStockModify_linearLayout_priceContainer, "field 'linearLayout_priceContainer'", TouchableLinearLayout.class);
    target.linearLayout_validityTypeContainer = Utils.findRequiredViewAsType(source, R.id.screenStockModify_linearLayout_validityTypeContainer, "field 'linearLayout_validityTypeContainer'", TouchableLinearLayout.class);
    target.linearLayout_orderTypeContainer = Utils.findRequiredViewAsType(source, R.id.screenStockModify_linearLayout_orderTypeContainer, "field 'linearLayout_orderTypeContainer'", TouchableLinearLayout.class);
    target.textView_stockCode = Utils.findRequiredViewAsType(source, R.id.screenStockModify_textView_stockCode, "field 'textView_stockCode'", TextView.class);
    target.textView_stockGroup = Utils.findRequiredViewAsType(source, R.id.screenStockModify_textView_stockGroup, "field 'textView_stockGroup'", TextView.class);
    target.textView_orderType = Utils.findRequiredViewAsType(source, R.id.screenStockModify_textView_orderType, "field 'textView_orderType'", TextView.class);
    // The view is looked up once and reused for both the field assignment and the click wiring;
    // the description string names both so a failed lookup reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.screenStockModify_textView_price, "field 'textView_price' and method 'onPriceClick'");
    target.textView_price = Utils.castView(view, R.id.screenStockModify_textView_price, "field 'textView_price'", TextView.class);
    priceView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step posted to the main
    // thread has run, so a fast double tap yields a single onPriceClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenStockModify_textView_validityType, "field 'textView_validityType' and method 'onValidityTypeClick'");
    target.textView_validityType = Utils.castView(view, R.id.screenStockModify_textView_validityType, "field 'textView_validityType'", TextView.class);
    validityTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidityTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenStockModify_editText_amount, "field 'editText_amount', method 'onAmountFocusChanges', and method 'onAmountChanged'");
    target.editText_amount = Utils.castView(view, R.id.screenStockModify_editText_amount, "field 'editText_amount'", EditText.class);
    amountView = view;
    // The focus flag is passed straight through: true when the amount field gains focus, false
    // when it loses it.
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
        // Only onTextChanged forwards, and it fires for text set from code as well as typing, so
        // any change onAmountChanged makes to this same field calls it again.
        target.onAmountChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(amountWatcher);
    view = Utils.findRequiredView(source, R.id.screenStockModify_textView_edit, "field 'textView_edit' and method 'onEditButtonClick'");
    target.textView_edit = Utils.castView(view, R.id.screenStockModify_textView_edit, "field 'textView_edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    StockModifyScreen target = this.target;
    // this.target is nulled just below, so a second call finds null here and fails instead of
    // touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
    target.mirovelStateLayout = null;
    target.linearLayout_amountContainer = null;
    target.linearLayout_stockContainer = null;
    target.linearLayout_priceContainer = null;
    target.linearLayout_validityTypeContainer = null;
    target.linearLayout_orderTypeContainer = null;
    target.textView_stockCode = null;
    target.textView_stockGroup = null;
    target.textView_orderType = null;
    target.textView_price = null;
    target.textView_validityType = null;
    target.editText_amount = null;
    target.textView_edit = null;

    // Listeners are removed through the references kept in this class, because the screen's fields
    // were nulled above; the amount view needs both its focus listener and its watcher removed.
    priceView.setOnClickListener(null);
    priceView = null;
    validityTypeView.setOnClickListener(null);
    validityTypeView = null;
    amountView.setOnFocusChangeListener(null);
    ((TextView) amountView).removeTextChangedListener(amountWatcher);
    amountWatcher = null;
    amountView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
