/*
 * Finds the four views of one settlement row inside that row's inflated layout and assigns them to
 * the holder's fields; unbind clears them again. ButterKnife reaches this class by name when the
 * holder calls ButterKnife.bind(this, view).
 */
package com.mirovel.android.vakifbank.view.modules.symbolsettlement.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SymbolSettlementBottomView$SettlementItemViewHolder_ViewBinding implements Unbinder {
    private SymbolSettlementBottomView.SettlementItemViewHolder target;

    public SymbolSettlementBottomView$SettlementItemViewHolder_ViewBinding(SymbolSettlementBottomView.SettlementItemViewHolder target, View source) {
        this.target = target;

        // findRequiredView fails with an error naming the field when the id is absent from the row
        // layout, so each id used here must exist in that layout.
        target.view_color = Utils.findRequiredView(source, R.id.rowSymbolSettlementBroker_view_color, "field 'view_color'");
        target.textView_name = Utils.findRequiredViewAsType(source, R.id.rowSymbolSettlementBroker_textView_name, "field 'textView_name'", TextView.class);
        target.textView_value = Utils.findRequiredViewAsType(source, R.id.rowSymbolSettlementBroker_textView_value, "field 'textView_value'", TextView.class);
        target.textView_percentage = Utils.findRequiredViewAsType(source, R.id.rowSymbolSettlementBroker_textView_percentage, "field 'textView_percentage'", TextView.class);
    }

    @Override
    public void unbind() {
        SymbolSettlementBottomView.SettlementItemViewHolder target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_color = null;
        target.textView_name = null;
        target.textView_value = null;
        target.textView_percentage = null;
    }
}
