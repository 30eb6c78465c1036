/*
 * Binds one gold-portfolio row's views to its ViewHolder. The constructor finds six TextViews in
 * the row by id and stores them in the holder's fields. It then attaches a click listener to the
 * content layout that forwards taps to onClickPortfolio. unbind undoes both steps and may run only
 * once per binding.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class GoldPortfolioAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the holder's fields. It is set to null by the first unbind, which
     * is how a second call is detected and rejected.
     */
    private GoldPortfolioAdapter.ViewHolder target;

    private View contentView;

    public GoldPortfolioAdapter$ViewHolder_ViewBinding(final GoldPortfolioAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field, if the id is missing or its view is not a TextView, so a
        // mismatched row layout fails here when the holder is built.
        target.textViewColumn1 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_column1, "field 'textViewColumn1'", TextView.class);
        target.textViewColumn2 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_column2, "field 'textViewColumn2'", TextView.class);
        target.textViewColumn3 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_column3, "field 'textViewColumn3'", TextView.class);
        target.textViewColumn4 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_column4, "field 'textViewColumn4'", TextView.class);
        target.textViewSub1 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_sub1, "field 'textViewSub1'", TextView.class);
        target.textViewSub2 = Utils.findRequiredViewAsType(source, R.id.rowPortfolioItem_textView_sub2, "field 'textViewSub2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rowPortfolioItem_linearLayout_content, "method 'onClickPortfolio'");
        contentView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a rapid
        // double tap reaches onClickPortfolio once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPortfolio();
            }
        });
    }

    @Override
    public void unbind() {
        GoldPortfolioAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewColumn1 = null;
        target.textViewColumn2 = null;
        target.textViewColumn3 = null;
        target.textViewColumn4 = null;
        target.textViewSub1 = null;
        target.textViewSub2 = null;

        // Detaching the listener drops the row view's reference to the old target.
        contentView.setOnClickListener(null);
        contentView = null;
    }
}
