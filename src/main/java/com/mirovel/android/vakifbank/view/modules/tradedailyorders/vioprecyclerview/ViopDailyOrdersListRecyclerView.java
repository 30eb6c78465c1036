/*
 * A RecyclerView that creates its own ViopDailyOrdersListAdapter and a LinearLayoutManager in
 * every constructor, so a layout can declare it directly. Its public methods forward data, column
 * keys and the click listener to the adapter. Clearing and setting orders also call
 * notifyDataSetChanged, which the adapter's own methods do not. OrderClickListener, declared at
 * the end, is the type the adapter calls with the clicked order.
 */
package com.mirovel.android.vakifbank.view.modules.tradedailyorders.vioprecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder;

import java.util.List;

public class ViopDailyOrdersListRecyclerView extends RecyclerView {
    
    private ViopDailyOrdersListAdapter adapter;

    public ViopDailyOrdersListRecyclerView(Context context) {
        super(context);

        // Each constructor runs initialize, so the adapter is always in place.
        initialize();
    }

    public ViopDailyOrdersListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public ViopDailyOrdersListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize();
    }

    private void initialize() {

        adapter = new ViopDailyOrdersListAdapter(getContext());
        setAdapter(adapter);

        // Default LinearLayoutManager lays the rows out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
    }

    /**
     * The adapter's clear sends no notification, so this method refreshes the view itself.
     */
    public void clearOrders() {
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    public void setCallback(final OrderClickListener callback) {
        adapter.setCallback(callback);
    }

    /**
     * Uses only column.getKey(); a null column throws NullPointerException.
     */
    public void setFirstColumn(FieldDefinition column) {
        adapter.setFirstColumnKey(column.getKey());
    }

    public void setSecondColumn(FieldDefinition column) {
        adapter.setSecondColumnKey(column.getKey());
    }

    /**
     * Copies the orders into the adapter, then redraws the whole list.
     */
    public void setOrders(List<ViopDailyOrder> orders) {
        adapter.setOrders(orders);
        adapter.notifyDataSetChanged();
    }

    public void setColumnKeys(String firstColumnKey, String secondColumnKey) {
        adapter.setColumnKeys(firstColumnKey, secondColumnKey);
    }

    /**
     * Receives the order stored on the clicked row's holder.
     */
    public interface OrderClickListener {
        void onOrderSelected(ViopDailyOrder order);
    }
}
