/*
 * Wires a SymbolSettlementTopView to its layout: the constructor looks up twenty-four child views
 * in the given source view and stores each one in a field of the target, and unbind clears those
 * fields again. The views are three rows of six text views, three row containers and three further
 * text views, each found by its own layout id. The constructor needs the layout already present
 * under source. Unbind works once per binding, because the first call clears the target reference
 * and a second call finds it gone and throws.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsettlement.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

import theme.LinearLayout;
import theme.TextView;

/**
 * Implements the Butter Knife Unbinder contract, so the owner keeps this instance and calls unbind
 * when the view's fields should be released.
 */
public class SymbolSettlementTopView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null here is how a repeated unbind is
   * detected.
   */
  private SymbolSettlementTopView target;

  /**
   * Each lookup is required. If an id is missing from source, or the view found there is not of
   * the requested class, the helper throws and the quoted field text appears in that error, so
   * binding fails at construction instead of leaving a null field.
   */
  public SymbolSettlementTopView_ViewBinding(SymbolSettlementTopView target, View source) {
    this.target = target;

    // First row of six: net buy, net buy percentage, net sell, net sell percentage, net value and
    // settlement percentage, all typed as the theme TextView rather than the platform class.
    target.textView_netBuyFirst = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netBuyFirst, "field 'textView_netBuyFirst'", TextView.class);
    target.textView_netBuyPercentageFirst = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netBuyPercentageFirst, "field 'textView_netBuyPercentageFirst'", TextView.class);
    target.textView_netSellFirst = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netSellFirst, "field 'textView_netSellFirst'", TextView.class);
    target.textView_netSellPercentageFirst = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netSellPercentageFirst, "field 'textView_netSellPercentageFirst'", TextView.class);
    target.textView_netValueFirst = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netValueFirst, "field 'textView_netValueFirst'", TextView.class);
    target.textView_settlementPercentageFirst = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_settlementPercentageFirst, "field 'textView_settlementPercentageFirst'", TextView.class);
    // Second row repeats the same six fields with Second ids, so a change to one row's ids in the
    // layout must be mirrored here.
    target.textView_netBuySecond = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netBuySecond, "field 'textView_netBuySecond'", TextView.class);
    target.textView_netBuyPercentageSecond = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netBuyPercentageSecond, "field 'textView_netBuyPercentageSecond'", TextView.class);
    target.textView_netSellSecond = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netSellSecond, "field 'textView_netSellSecond'", TextView.class);
    target.textView_netSellPercentageSecond = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netSellPercentageSecond, "field 'textView_netSellPercentageSecond'", TextView.class);
    target.textView_netValueSecond = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netValueSecond, "field 'textView_netValueSecond'", TextView.class);
    target.textView_settlementPercentageSecond = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_settlementPercentageSecond, "field 'textView_settlementPercentageSecond'", TextView.class);
    // Third row, same six-field pattern with Third ids.
    target.textView_netBuyThird = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netBuyThird, "field 'textView_netBuyThird'", TextView.class);
    target.textView_netBuyPercentageThird = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netBuyPercentageThird, "field 'textView_netBuyPercentageThird'", TextView.class);
    target.textView_netSellThird = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netSellThird, "field 'textView_netSellThird'", TextView.class);
    target.textView_netSellPercentageThird = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netSellPercentageThird, "field 'textView_netSellPercentageThird'", TextView.class);
    target.textView_netValueThird = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_netValueThird, "field 'textView_netValueThird'", TextView.class);
    target.textView_settlementPercentageThird = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_settlementPercentageThird, "field 'textView_settlementPercentageThird'", TextView.class);
    // The row containers are bound as the theme LinearLayout type, and a view of another class
    // under these ids fails the type check.
    target.linearLayout_firstContainer = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_linearLayout_firstContainer, "field 'linearLayout_firstContainer'", LinearLayout.class);
    target.linearLayout_secondContainer = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_linearLayout_secondContainer, "field 'linearLayout_secondContainer'", LinearLayout.class);
    target.linearLayout_thirdContainer = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_linearLayout_thirdContainer, "field 'linearLayout_thirdContainer'", LinearLayout.class);
    // Three further text views with their own ids; since every lookup targets a distinct id, the
    // order of lookups does not matter.
    target.textView_firstFiveBranch = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_firstFiveBranch, "field 'textView_firstFiveBranch'", TextView.class);
    target.textView_firstTenBranch = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_firstTenBranch, "field 'textView_firstTenBranch'", TextView.class);
    target.textView_firstFifteenBranch = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementTop_textView_firstFifteenBranch, "field 'textView_firstFifteenBranch'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference into a local before clearing the field, so the view fields below can
    // still be nulled in this call.
    SymbolSettlementTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later unbind throws instead of touching a released
    // view.
    this.target = null;

    // All twenty-four fields set in the constructor are nulled here, and a field added to the
    // constructor needs a matching line in this list.
    target.textView_netBuyFirst = null;
    target.textView_netBuyPercentageFirst = null;
    target.textView_netSellFirst = null;
    target.textView_netSellPercentageFirst = null;
    target.textView_netValueFirst = null;
    target.textView_settlementPercentageFirst = null;
    target.textView_netBuySecond = null;
    target.textView_netBuyPercentageSecond = null;
    target.textView_netSellSecond = null;
    target.textView_netSellPercentageSecond = null;
    target.textView_netValueSecond = null;
    target.textView_settlementPercentageSecond = null;
    target.textView_netBuyThird = null;
    target.textView_netBuyPercentageThird = null;
    target.textView_netSellThird = null;
    target.textView_netSellPercentageThird = null;
    target.textView_netValueThird = null;
    target.textView_settlementPercentageThird = null;
    target.linearLayout_firstContainer = null;
    target.linearLayout_secondContainer = null;
    target.linearLayout_thirdContainer = null;
    target.textView_firstFiveBranch = null;
    target.textView_firstTenBranch = null;
    target.textView_firstFifteenBranch = null;
  }
}
