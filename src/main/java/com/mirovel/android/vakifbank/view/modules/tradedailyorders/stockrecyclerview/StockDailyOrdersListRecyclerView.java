/*
 * A RecyclerView that builds its own StockDailyOrdersListAdapter and a LinearLayoutManager when
 * constructed, so a layout can declare it and callers only supply data. Each public method
 * forwards to the adapter. The clear and set-orders methods add the notifyDataSetChanged call that
 * the adapter leaves out. OrderClickListener is the callback type the adapter uses for row clicks.
 */
package com.mirovel.android.vakifbank.view.modules.tradedailyorders.stockrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.modulestrade.model.stockdailyorder.StockDailyOrder;

import java.util.List;

public class StockDailyOrdersListRecyclerView extends RecyclerView {
    
    private StockDailyOrdersListAdapter adapter;

    public interface OrderClickListener {
        void onOrderSelected(StockDailyOrder order);
    }

    public StockDailyOrdersListRecyclerView(Context context) {
        super(context);

        // Every constructor calls initialize, so the adapter exists however the view is created.
        initialize();
    }

    public StockDailyOrdersListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public StockDailyOrdersListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize();
    }

    private void initialize() {

        adapter = new StockDailyOrdersListAdapter(getContext());
        setAdapter(adapter);

        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
    }

    public void clearOrders() {
        adapter.clear();
        // adapter.clear does not notify, so the refresh is done here.
        adapter.notifyDataSetChanged();
    }

    public void setCallback(final OrderClickListener callback) {
        adapter.setCallback(callback);
    }

    /**
     * Passes on only the field's key; a null column throws NullPointerException.
     */
    public void setFirstColumn(FieldDefinition column) {
        adapter.setFirstColumnKey(column.getKey());
    }

    public void setSecondColumn(FieldDefinition column) {
        adapter.setSecondColumnKey(column.getKey());
    }

    /**
     * The adapter copies the given list, and then every row is redrawn.
     */
    public void setOrders(List<StockDailyOrder> orders) {
        adapter.setOrders(orders);
        adapter.notifyDataSetChanged();
    }

    public void setColumnKeys(String firstColumnKey, String secondColumnKey) {
        adapter.setColumnKeys(firstColumnKey, secondColumnKey);
    }
}
