/*
 * Connects a SymbolSearchAdapter.SearchViewHolder to its row layout for ButterKnife. The
 * constructor finds the two text views and the add/remove image by id and writes them into the
 * holder. It also routes clicks on the row container to the holder's onClickRow. unbind reverses
 * this by nulling those fields and detaching the click listener, and it may run only once per
 * binding.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.symbolsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SymbolSearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
    private SymbolSearchAdapter.SearchViewHolder target;

    private View containerView;

    /**
     * The findRequired lookups throw if source lacks the id or the view has another type, so the
     * row layout must contain all four ids.
     */
    public SymbolSearchAdapter$SearchViewHolder_ViewBinding(final SymbolSearchAdapter.SearchViewHolder target, View source) {
        this.target = target;

        View view;
        target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearchResult_textView_symbolCode, "field 'textView_symbolCode'", TextView.class);
        target.textView_symbolDescription = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearchResult_textView_symbolDescription, "field 'textView_symbolDescription'", TextView.class);
        target.imageView_addRemove = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearchResult_imageView_addRemove, "field 'imageView_addRemove'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rowSymbolSearchResult_linearLayout_container, "method 'onClickRow'");
        // The container is kept so unbind can clear its listener later.
        containerView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap reaches onClickRow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRow();
            }
        });
    }

    @Override
    public void unbind() {
        SymbolSearchAdapter.SearchViewHolder target = this.target;
        // target is nulled first, so a second unbind call fails here instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_symbolCode = null;
        target.textView_symbolDescription = null;
        target.imageView_addRemove = null;

        containerView.setOnClickListener(null);
        containerView = null;
    }
}
