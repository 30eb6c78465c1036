/*
 * Binds the balance-and-income screen's layout views into fields on a BalanceAndIncomeScreen and
 * sends its events to the screen's handler methods. Those events are term spinner selections,
 * consolidated checkbox toggles and tab clicks. The constructor looks up every view by id in the
 * given source view and attaches listeners. unbind() later nulls the screen's fields and detaches
 * those listeners. The views that carry listeners are also kept in this object's own fields,
 * because the screen's fields are already cleared when unbind() removes the listeners. Call
 * unbind() once per binding; a second call throws.
 */
package com.mirovel.android.vakifbank.view.modules.balanceandincome;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

import cv.ViewViewPager;

public class BalanceAndIncomeScreen_ViewBinding implements Unbinder {
  /**
   * Screen being bound; set to null by unbind(), which is how a repeated unbind is detected.
   */
  private BalanceAndIncomeScreen target;

  /**
   * Same view as termSpinner_balanceSheet, held here so unbind() can remove its item-selected
   * listener after the screen's field is cleared.
   */
  private View termSpinnerBalanceSheetView;

  private View termSpinnerIncomeStatementView;

  private View checkBoxConsolidatedBalanceSheetView;

  private View checkBoxConsolidatedIncomeStatementView;

  /**
   * Balance tab view; it has no field on the screen and is reachable only through this reference.
   */
  private View tabBalanceView;

  private View tabIncomeView;

  /**
   * Every id below must exist in source with a compatible type, or Butterknife's Utils lookup
   * fails with an IllegalStateException that names the field or method in the quoted description.
   */
  public BalanceAndIncomeScreen_ViewBinding(BalanceAndIncomeScreen target, View source) {
    this.target = target;

    View view;
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenBalanceAndIncome_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.screenBalanceAndIncome_viewPager, "field 'viewPager'", ViewViewPager.class);
    target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenBalanceAndIncome_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
    target.mirovelStateLayout_balanceSheet = Utils.findRequiredViewAsType(source, R.id.screenBalanceAndIncome_mirovelStateLayout_balanceSheet, "field 'mirovelStateLayout_balanceSheet'", MirovelStateLayout.class);
    target.mirovelStateLayout_incomeStatement = Utils.findRequiredViewAsType(source, R.id.screenBalanceAndIncome_mirovelStateLayout_incomeStatement, "field 'mirovelStateLayout_incomeStatement'", MirovelStateLayout.class);
    target.balanceAndIncomeRecyclerView_balanceSheet = Utils.findRequiredViewAsType(source, R.id.screenBalanceAndIncome_balanceAndIncomeRecyclerView_balanceSheet, "field 'balanceAndIncomeRecyclerView_balanceSheet'", BalanceAndIncomeRecyclerView.class);
    target.balanceAndIncomeRecyclerView_incomeStatement = Utils.findRequiredViewAsType(source, R.id.screenBalanceAndIncome_balanceAndIncomeRecyclerView_incomeStatement, "field 'balanceAndIncomeRecyclerView_incomeStatement'", BalanceAndIncomeRecyclerView.class);
    // Looked up once as a plain View, then used both as the typed field and as the listener
    // target, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.screenBalanceAndIncome_termSpinner_balanceSheet, "field 'termSpinner_balanceSheet' and method 'onItemSelectTermBalanceSheet'");
    target.termSpinner_balanceSheet = Utils.castView(view, R.id.screenBalanceAndIncome_termSpinner_balanceSheet, "field 'termSpinner_balanceSheet'", TermSpinner.class);
    termSpinnerBalanceSheetView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The selected position, row view and id are dropped; the handler is called with no
        // arguments.
        target.onItemSelectTermBalanceSheet();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.screenBalanceAndIncome_termSpinner_incomeStatement, "field 'termSpinner_incomeStatement' and method 'onItemSelectTermIncomeSelect'");
    target.termSpinner_incomeStatement = Utils.castView(view, R.id.screenBalanceAndIncome_termSpinner_incomeStatement, "field 'termSpinner_incomeStatement'", TermSpinner.class);
    termSpinnerIncomeStatementView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectTermIncomeSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.screenBalanceAndIncome_checkBox_consolidatedBalanceSheet, "field 'checkBox_consolidatedBalanceSheet' and method 'onCheckChangeConsolidatedBalanceSheet'");
    target.checkBox_consolidatedBalanceSheet = Utils.castView(view, R.id.screenBalanceAndIncome_checkBox_consolidatedBalanceSheet, "field 'checkBox_consolidatedBalanceSheet'", CheckBox.class);
    checkBoxConsolidatedBalanceSheetView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The new checked value p1 is not passed on; the handler gets no arguments.
        target.onCheckChangeConsolidatedBalanceSheet();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenBalanceAndIncome_checkBox_consolidatedIncomeStatement, "field 'checkBox_consolidatedIncomeStatement' and method 'onCheckChangeConsolidatedIncomeStatement'");
    target.checkBox_consolidatedIncomeStatement = Utils.castView(view, R.id.screenBalanceAndIncome_checkBox_consolidatedIncomeStatement, "field 'checkBox_consolidatedIncomeStatement'", CheckBox.class);
    checkBoxConsolidatedIncomeStatementView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChangeConsolidatedIncomeStatement();
      }
    });
    target.linearLayout_tabContainer = Utils.findRequiredViewAsType(source, R.id.screenBalanceAndIncome_linearLayout_tab_container, "field 'linearLayout_tabContainer'", LinearLayout.class);
    // Bound as a plain View, so no type cast is checked for this id.
    target.view_symbolData = Utils.findRequiredView(source, R.id.screenBalanceAndIncome_layout_symbolData, "field 'view_symbolData'");
    // The tab text views are looked up only to attach click handlers; the screen gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.screenBalanceAndIncome_textView_tab_balance, "method 'onBalanceClick'");
    tabBalanceView = view;
    // Butterknife's DebouncingOnClickListener collapses repeated clicks that arrive before the
    // next main-thread frame into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBalanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenBalanceAndIncome_textView_tab_income, "method 'onIncomeClick'");
    tabIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncomeClick();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceAndIncomeScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the screen's fields stops it from holding views of a layout that is no longer bound.
    target.mirovelToolbar = null;
    target.viewPager = null;
    target.mirovelStateLayout = null;
    target.mirovelStateLayout_balanceSheet = null;
    target.mirovelStateLayout_incomeStatement = null;
    target.balanceAndIncomeRecyclerView_balanceSheet = null;
    target.balanceAndIncomeRecyclerView_incomeStatement = null;
    target.termSpinner_balanceSheet = null;
    target.termSpinner_incomeStatement = null;
    target.checkBox_consolidatedBalanceSheet = null;
    target.checkBox_consolidatedIncomeStatement = null;
    target.linearLayout_tabContainer = null;
    target.view_symbolData = null;

    ((AdapterView<?>) termSpinnerBalanceSheetView).setOnItemSelectedListener(null);
    termSpinnerBalanceSheetView = null;
    ((AdapterView<?>) termSpinnerIncomeStatementView).setOnItemSelectedListener(null);
    termSpinnerIncomeStatementView = null;
    ((CompoundButton) checkBoxConsolidatedBalanceSheetView).setOnCheckedChangeListener(null);
    checkBoxConsolidatedBalanceSheetView = null;
    ((CompoundButton) checkBoxConsolidatedIncomeStatementView).setOnCheckedChangeListener(null);
    checkBoxConsolidatedIncomeStatementView = null;
    tabBalanceView.setOnClickListener(null);
    tabBalanceView = null;
    tabIncomeView.setOnClickListener(null);
    tabIncomeView = null;
  }
}
