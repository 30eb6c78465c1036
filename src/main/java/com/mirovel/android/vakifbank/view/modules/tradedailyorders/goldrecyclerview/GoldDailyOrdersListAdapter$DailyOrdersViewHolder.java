/*
 * Holds the views of one order row for a RecyclerView: a FrameLayout container and eight
 * TextViews. Its _ViewBinding class assigns each annotated field from the row view and sends
 * container clicks to onRowClick, so the names, types and ids here have to stay in step with that
 * class.
 */
package com.mirovel.android.vakifbank.view.modules.tradedailyorders.goldrecyclerview;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.vakifbank.R;

public class GoldDailyOrdersListAdapter$DailyOrdersViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rowTradeDailyOrdersList_frameLayout_container)
    FrameLayout frameLayout_container;
    /**
     * Bound to the symbolCode id despite the field name; the binding class assigns it by this
     * field name.
     */
    @BindView(R.id.rowTradeDailyOrdersList_textView_symbolCode)
    TextView textView_stockCode;
    @BindView(R.id.rowTradeDailyOrdersList_textView_column1)
    TextView textView_column1;
    @BindView(R.id.rowTradeDailyOrdersList_textView_column2)
    TextView textView_column2;
    @BindView(R.id.rowTradeDailyOrdersList_textView_column3)
    TextView textView_column3;
    @BindView(R.id.rowTradeDailyOrdersList_textView_status)
    TextView textView_status;
    @BindView(R.id.rowTradeDailyOrdersList_textView_orderType)
    TextView textView_orderType;
    @BindView(R.id.rowTradeDailyOrdersList_textView_orderPeriod)
    TextView textView_period;
    @BindView(R.id.rowTradeDailyOrdersList_textView_time)
    TextView textView_time;

    @OnClick(R.id.rowTradeDailyOrdersList_frameLayout_container)
    public void onRowClick() {
        throw null;
    }

    protected GoldDailyOrdersListAdapter$DailyOrdersViewHolder() {
        super(null);
    }
}
