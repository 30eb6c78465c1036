/*
 * ButterKnife binding for BalanceAndIncomeViewHolder: the constructor finds the row's name and
 * value text views and assigns them to the holder, and unbind clears them once.
 */
package com.mirovel.android.vakifbank.view.modules.balanceandincome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class BalanceAndIncomeAdapter$BalanceAndIncomeViewHolder_ViewBinding implements Unbinder {
  private BalanceAndIncomeAdapter.BalanceAndIncomeViewHolder target;

  public BalanceAndIncomeAdapter$BalanceAndIncomeViewHolder_ViewBinding(
      BalanceAndIncomeAdapter.BalanceAndIncomeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the row
    // layout or is of another view type.
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.rowBalanceAndIncome_textView_name, "field 'textView_name'", TextView.class);
    target.textView_value = Utils.findRequiredViewAsType(source, R.id.rowBalanceAndIncome_textView_value, "field 'textView_value'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceAndIncomeAdapter.BalanceAndIncomeViewHolder target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_name = null;
    target.textView_value = null;
  }
}
