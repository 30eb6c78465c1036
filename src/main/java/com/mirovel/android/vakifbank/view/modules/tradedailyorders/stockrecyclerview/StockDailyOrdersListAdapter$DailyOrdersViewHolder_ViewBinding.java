/*
 * Wires one stock daily-order row to its StockDailyOrdersListAdapter.DailyOrdersViewHolder. The
 * constructor looks up the row container and eight text views by id and stores them in the
 * holder's fields. It also routes container clicks to onRowClick. unbind reverses all of this,
 * nulling every field and detaching the click listener, and it may run only once per binding.
 */
package com.mirovel.android.vakifbank.view.modules.tradedailyorders.stockrecyclerview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class StockDailyOrdersListAdapter$DailyOrdersViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private StockDailyOrdersListAdapter.DailyOrdersViewHolder target;

    /**
     * Container view kept so unbind can remove the click listener installed on it.
     */
    private View rowView;

    public StockDailyOrdersListAdapter$DailyOrdersViewHolder_ViewBinding(StockDailyOrdersListAdapter.DailyOrdersViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the row layout lacks this id, and the quoted description is
        // used in that error message. The container serves both as a holder field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.rowTradeDailyOrdersList_frameLayout_container, "field 'frameLayout_container' and method 'onRowClick'");
        target.frameLayout_container = Utils.castView(view, R.id.rowTradeDailyOrdersList_frameLayout_container, "field 'frameLayout_container'", FrameLayout.class);

        rowView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap normally
        // calls onRowClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRowClick();
            }
        });


        // Each lookup throws if the id is missing or the view found is not a TextView.
        target.textView_stockCode = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_symbolCode, "field 'textView_stockCode'", TextView.class);
        target.textView_column1 = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_column1, "field 'textView_column1'", TextView.class);
        target.textView_column2 = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_column2, "field 'textView_column2'", TextView.class);
        target.textView_column3 = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_column3, "field 'textView_column3'", TextView.class);
        target.textView_status = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_status, "field 'textView_status'", TextView.class);
        target.textView_orderType = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_orderType, "field 'textView_orderType'", TextView.class);
        target.textView_period = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_orderPeriod, "field 'textView_period'", TextView.class);
        target.textView_time = Utils.findRequiredViewAsType(source, R.id.rowTradeDailyOrdersList_textView_time, "field 'textView_time'", TextView.class);
    }

    @Override
    public void unbind() {
        StockDailyOrdersListAdapter.DailyOrdersViewHolder target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout_container = null;
        target.textView_stockCode = null;
        target.textView_column1 = null;
        target.textView_column2 = null;
        target.textView_column3 = null;
        target.textView_status = null;
        target.textView_orderType = null;
        target.textView_period = null;
        target.textView_time = null;

        // Detaching the listener stops the row view from keeping a path back to the released
        // holder.
        rowView.setOnClickListener(null);
        rowView = null;
    }
}
