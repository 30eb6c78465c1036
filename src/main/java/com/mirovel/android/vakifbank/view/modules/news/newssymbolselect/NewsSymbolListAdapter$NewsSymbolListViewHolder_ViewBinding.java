/*
 * Generated ButterKnife binding for the symbol row holder. The constructor looks up three required
 * views in the row, assigns them to the holder's fields and wires the container's click to
 * onRowClick; unbind undoes that once.
 */
package com.mirovel.android.vakifbank.view.modules.news.newssymbolselect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class NewsSymbolListAdapter$NewsSymbolListViewHolder_ViewBinding implements Unbinder {
    private NewsSymbolListAdapter$NewsSymbolListViewHolder target;
    private View viewContainer;

    public NewsSymbolListAdapter$NewsSymbolListViewHolder_ViewBinding(final NewsSymbolListAdapter$NewsSymbolListViewHolder target, View view) {
        this.target = target;
        // The container is both a bound field and a click source, so one lookup serves both and
        // its description names each. findRequiredView throws if the id is absent from the row
        // layout.
        View view2 = Utils.findRequiredView(view, R.id.rowNewsListSymbol_relativeLayout_container, "field 'relativeLayout_container' and method 'onRowClick'");
        target.relativeLayout_container = (RelativeLayout) Utils.castView(view2, R.id.rowNewsListSymbol_relativeLayout_container, "field 'relativeLayout_container'", RelativeLayout.class);
        // Kept so unbind can remove the click listener from this same view.
        this.viewContainer = view2;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onRowClick();
            }
        });
        target.textView_symbolCode = (TextView) Utils.findRequiredViewAsType(view, R.id.rowNewsListSymbol_textView_symbolCode, "field 'textView_symbolCode'", TextView.class);
        target.imageView_checkImage = (ImageView) Utils.findRequiredViewAsType(view, R.id.rowNewsListSymbol_imageView_checkImage, "field 'imageView_checkImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsSymbolListAdapter$NewsSymbolListViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target != null) {
            this.target = null;
            target.relativeLayout_container = null;
            target.textView_symbolCode = null;
            target.imageView_checkImage = null;
            this.viewContainer.setOnClickListener(null);
            this.viewContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
