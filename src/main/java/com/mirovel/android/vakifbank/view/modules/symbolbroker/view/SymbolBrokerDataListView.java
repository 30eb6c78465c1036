/*
 * Reuses SymbolBrokerChartListView's row building unchanged and only switches off the colour mark.
 * Its rows therefore have three cells, and their labels are never parsed as colours.
 */
package com.mirovel.android.vakifbank.view.modules.symbolbroker.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full broker list: the same rows as the chart lists, without the colour mark.
 */
public class SymbolBrokerDataListView extends SymbolBrokerChartListView {

    public SymbolBrokerDataListView(Context context) {
        super(context);
    }

    public SymbolBrokerDataListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean showsColor() {
        return false;
    }
}
