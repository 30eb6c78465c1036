/*
 * Shows a list of ViopDailyOrder items in a RecyclerView, one row per order, reusing the stock
 * daily-orders row layout. Each row shows the code, two key-selected columns from the order's
 * display-value map, a buy/sell label, status, order type, validity and time. Orders come in
 * through setOrders, column keys through the key setters, and row clicks go to the listener set by
 * setCallback. setOrders and clear leave the change notification to the caller, which
 * ViopDailyOrdersListRecyclerView supplies.
 */
package com.mirovel.android.vakifbank.view.modules.tradedailyorders.vioprecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.modulestrade.model.OrderAction;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder;
import com.mirovel.android.vakifbank.R;

import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.labels.OrderLabels;

import java.util.ArrayList;
import java.util.List;

public class ViopDailyOrdersListAdapter extends RecyclerView.Adapter<ViopDailyOrdersListAdapter.DailyOrdersViewHolder> {

    private LayoutInflater inflater;
    /**
     * Owned by the adapter; setOrders copies the caller's items in, so the caller's list can
     * change without affecting the rows.
     */
    private List<ViopDailyOrder> orders;
    private Context context;

    /**
     * Row clicks do nothing until this is set.
     */
    private ViopDailyOrdersListRecyclerView.OrderClickListener callback;

    /**
     * Map keys used in onBindViewHolder to pick the values for columns 1 and 2.
     */
    private String firstColumnKey = "";
    private String secondColumnKey = "";

    public ViopDailyOrdersListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.orders = new ArrayList<>();
    }


    /**
     * Refreshes all rows so column 2 uses the new key right away.
     */
    public void setSecondColumnKey(String secondColumnKey) {
        this.secondColumnKey = secondColumnKey;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(DailyOrdersViewHolder holder, int position) {
        // Kept on the holder so a click reports the order currently bound to that row.
        ViopDailyOrder o = orders.get(position);
        holder.order = o;
        holder.textView_stockCode.setText(o.getCode());
        // For example, with secondColumnKey set to "qty", column2 shows
        // getDisplayValues().get("qty").
        holder.textView_column1.setText(o.getDisplayValues().get(firstColumnKey));
        holder.textView_column2.setText(o.getDisplayValues().get(secondColumnKey));
        holder.textView_status.setText(o.getStatus());
        holder.textView_orderType.setText(o.getOrderType().getName());
        holder.textView_period.setText(o.getValidityType().getName());
        // Shows hours and minutes only ("hh:mm"), while the stock list adds seconds.
        holder.textView_time.setText(DateUtils.format(o.getOrderTime(), "hh:mm"));

        // BUY is labelled in the valuePositive colour and SELL in the valueNegative colour.
        if (o.getBuySellType() == OrderAction.BUY) {
            holder.textView_column3.setText(OrderLabels.BUY);
            holder.textView_column3.setTextColor(ContextCompat.getColor(context, R.color.valuePositive));
        } else if (o.getBuySellType() == OrderAction.SELL) {
            holder.textView_column3.setText(OrderLabels.SELL);
            holder.textView_column3.setTextColor(ContextCompat.getColor(context, R.color.valueNegative));
        }
    }

    @Override
    public DailyOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to parent here, because RecyclerView adds the row view itself.
        return new DailyOrdersViewHolder(inflater.inflate(R.layout.row_trade_daily_orders_list, parent, false));
    }

    /**
     * Non-static inner class, so onRowClick sees the adapter's current callback.
     */
    protected class DailyOrdersViewHolder extends RecyclerView.ViewHolder {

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

        /**
         * Null until the first onBindViewHolder call for this holder.
         */
        private ViopDailyOrder order;

        public DailyOrdersViewHolder(View v) {
            super(v);
            // Binds the annotated fields and the container click; throws if the layout lacks a
            // bound id.
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.rowTradeDailyOrdersList_frameLayout_container)
        public void onRowClick() {
            if (callback != null) {
                callback.onOrderSelected(order);
            }
        }
    }

    /**
     * Clears without notifying; the caller must refresh the view.
     */
    public void clear() {
        orders.clear();
    }

    /**
     * Null or empty input just leaves the list empty, and no notification is sent.
     */
    public void setOrders(List<ViopDailyOrder> orders) {
        this.orders.clear();
        if (orders != null && orders.size() > 0)
            this.orders.addAll(orders);
    }


    public void setCallback(ViopDailyOrdersListRecyclerView.OrderClickListener callback) {
        this.callback = callback;
    }

    public void setFirstColumnKey(String firstColumnKey) {
        this.firstColumnKey = firstColumnKey;
        notifyDataSetChanged();
    }

    /**
     * Updates both keys with one notifyDataSetChanged instead of two.
     */
    public void setColumnKeys(String firstColumnKey, String secondColumnKey) {
        this.firstColumnKey = firstColumnKey;
        this.secondColumnKey = secondColumnKey;
        notifyDataSetChanged();
    }
}
