/*
 * Binds the bottom view's chart, list and two header texts from its inflated layout, and clears
 * those fields again on unbind. ButterKnife reaches this class by name from the
 * ButterKnife.bind(this) call in the view's initView.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsettlement.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class SymbolSettlementBottomView_ViewBinding implements Unbinder {
    private SymbolSettlementBottomView target;

    public SymbolSettlementBottomView_ViewBinding(SymbolSettlementBottomView target, View source) {
        this.target = target;

        // The view with this id must be a SettlementPieChart. Otherwise findRequiredViewAsType
        // fails with an error naming the field, as it also does when the id is missing.
        target.settlementPieChart = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementBottom_symbolSettlementPieChart, "field 'settlementPieChart'", SettlementPieChart.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementBottom_listView, "field 'listView'", ListView.class);
        target.textView_name = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementBottom_textView_name, "field 'textView_name'", TextView.class);
        target.textView_value = Utils.findRequiredViewAsType(source, R.id.layoutSymbolSettlementBottom_textView_value, "field 'textView_value'", TextView.class);
    }

    @Override
    public void unbind() {
        SymbolSettlementBottomView target = this.target;
        // Calling unbind twice throws, because the first call sets target to null and the fields
        // have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settlementPieChart = null;
        target.listView = null;
        target.textView_name = null;
        target.textView_value = null;
    }
}
