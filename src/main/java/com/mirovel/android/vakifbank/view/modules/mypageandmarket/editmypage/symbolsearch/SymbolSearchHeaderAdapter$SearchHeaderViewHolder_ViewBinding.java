/*
 * Connects SymbolSearchHeaderAdapter.SearchHeaderViewHolder to its header row for ButterKnife. The
 * constructor stores the header text view found by id in the holder, and unbind nulls it again.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.symbolsearch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SymbolSearchHeaderAdapter$SearchHeaderViewHolder_ViewBinding implements Unbinder {
    private SymbolSearchHeaderAdapter.SearchHeaderViewHolder target;

    public SymbolSearchHeaderAdapter$SearchHeaderViewHolder_ViewBinding(SymbolSearchHeaderAdapter.SearchHeaderViewHolder target, View source) {
        this.target = target;

        // Throws if the header layout lacks this id or the view is not a TextView.
        target.textView_header = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearchHeader_textView_header, "field 'textView_header'", TextView.class);
    }

    @Override
    public void unbind() {
        SymbolSearchHeaderAdapter.SearchHeaderViewHolder target = this.target;
        // Nulling target first makes a second unbind fail instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_header = null;
    }
}
