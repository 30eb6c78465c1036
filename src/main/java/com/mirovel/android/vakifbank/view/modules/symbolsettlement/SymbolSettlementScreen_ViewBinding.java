/*
 * Wires a SymbolSettlementScreen to its inflated layout: the constructor looks up each annotated
 * view and assigns it to the screen's field. It then attaches click listeners to the back button
 * and the period container, which call onClickBack and onClickPeriod. unbind reverses this exactly
 * once, clearing the fields and listeners so the views no longer reach the screen.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsettlement;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.view.modules.symbolsettlement.view.SymbolSettlementBottomView;
import com.mirovel.android.vakifbank.view.modules.symbolsettlement.view.SymbolSettlementTopView;

import theme.LinearLayout;

public class SymbolSettlementScreen_ViewBinding implements Unbinder {
    private SymbolSettlementScreen target;

    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    private View backButtonView;
    private View periodContainerView;

    /**
     * Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
     * naming the field or method given in the description string.
     */
    public SymbolSettlementScreen_ViewBinding(SymbolSettlementScreen target, View source) {
        this.target = target;

        // Reused as scratch for both click targets.
        View view;
        target.symbolSettlementTopView = Utils.findRequiredViewAsType(source, R.id.screenSymbolSettlement_symbolSettlementTopView, "field 'symbolSettlementTopView'", SymbolSettlementTopView.class);
        target.settlementBottomView_buy = Utils.findRequiredViewAsType(source, R.id.screenSymbolSettlement_symbolSettlementBottomViewBuy, "field 'settlementBottomView_buy'", SymbolSettlementBottomView.class);
        target.settlementBottomView_sell = Utils.findRequiredViewAsType(source, R.id.screenSymbolSettlement_symbolSettlementBottomViewSell, "field 'settlementBottomView_sell'", SymbolSettlementBottomView.class);
        target.settlementBottomView_settlement = Utils.findRequiredViewAsType(source, R.id.screenSymbolSettlement_symbolSettlementBottomViewSettlement, "field 'settlementBottomView_settlement'", SymbolSettlementBottomView.class);
        target.textView_periodText = Utils.findRequiredViewAsType(source, R.id.screenSymbolSettlement_textView_periodText, "field 'textView_periodText'", TextView.class);
        target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.screenSymbolSettlement_textView_symbolCode, "field 'textView_symbolCode'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.screenSymbolSettlement_scrollView, "field 'scrollView'", ScrollView.class);
        target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenSymbolSettlement_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
        target.linearLayoutTopContainer = Utils.findRequiredViewAsType(source, R.id.screenSymbolSettlement_linearLayout_topContainer, "field 'linearLayoutTopContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.screenSymbolSettlement_imageButton_iconBack, "method 'onClickBack'");
        backButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // onClickBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.screenSymbolSettlement_linearLayout_periodContainer, "method 'onClickPeriod'");
        periodContainerView = view;
        // The same debounce applies here, so a double tap opens the period dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPeriod();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws IllegalStateException because target is cleared first. After this,
        // the screen's bound fields are null and must not be used.
        SymbolSettlementScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.symbolSettlementTopView = null;
        target.settlementBottomView_buy = null;
        target.settlementBottomView_sell = null;
        target.settlementBottomView_settlement = null;
        target.textView_periodText = null;
        target.textView_symbolCode = null;
        target.scrollView = null;
        target.mirovelStateLayout = null;
        target.linearLayoutTopContainer = null;

        // Removing the listeners detaches the anonymous classes, which hold the screen through
        // target, from the views.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        periodContainerView.setOnClickListener(null);
        periodContainerView = null;
    }
}
