/*
 * Binds the six text views of a portfolio row into a ViewHolder and routes a click on the row's
 * content layout to onClickPortfolio. The content layout is not stored on the holder, so
 * contentView keeps it for unbind. Unbind nulls the holder's fields, removes the listener and
 * throws if called twice.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class CurrencyPortfolioAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrencyPortfolioAdapter.ViewHolder target;

  private View contentView;

  public CurrencyPortfolioAdapter$ViewHolder_ViewBinding(final CurrencyPortfolioAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.textViewColumn1 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_column1, "field 'textViewColumn1'", TextView.class);
    target.textViewColumn2 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_column2, "field 'textViewColumn2'", TextView.class);
    target.textViewColumn3 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_column3, "field 'textViewColumn3'", TextView.class);
    target.textViewColumn4 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_column4, "field 'textViewColumn4'", TextView.class);
    target.textViewSub1 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_sub1, "field 'textViewSub1'", TextView.class);
    target.textViewSub2 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_sub2, "field 'textViewSub2'", TextView.class);
    // The description names only the method because this view feeds no holder field; a missing ID
    // still throws.
    view = Utils.findRequiredView(source, R.id.rowPortfolioItem_linearLayout_content, "method 'onClickPortfolio'");
    contentView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a fast
    // double tap calls onClickPortfolio once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPortfolio();
      }
    });
  }

  @Override
  public void unbind() {
    CurrencyPortfolioAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewColumn1 = null;
    target.textViewColumn2 = null;
    target.textViewColumn3 = null;
    target.textViewColumn4 = null;
    target.textViewSub1 = null;
    target.textViewSub2 = null;

    // Removing the listener releases the captured holder from the row view.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
