/*
 * A RecyclerView subclass whose three constructors match the platform's view constructor
 * signatures, so it can be inflated from XML or built in code. Each constructor runs initialize
 * after the superclass constructor. It also offers setters for a Callback and for two
 * FieldDefinition values.
 */
package com.mirovel.android.vakifbank.view.modules.tradedailyorders.currencyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.model.FieldDefinition;

public class CurrencyDailyOrdersListRecyclerView extends RecyclerView {

    public interface Callback {
    }


    /**
     * Used when inflation also passes a default style attribute.
     */
    public CurrencyDailyOrdersListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public CurrencyDailyOrdersListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CurrencyDailyOrdersListRecyclerView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
    }

    public void setCallback(CurrencyDailyOrdersListRecyclerView.Callback callback) {
    }

    public void setFirstColumn(FieldDefinition value) {
    }

    public void setSecondColumn(FieldDefinition value) {
    }
}
