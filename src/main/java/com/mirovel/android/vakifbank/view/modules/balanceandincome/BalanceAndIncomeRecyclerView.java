/*
 * RecyclerView that lists financial statement entries vertically through its own
 * BalanceAndIncomeAdapter; the balance and income screen uses one instance for each table.
 */
package com.mirovel.android.vakifbank.view.modules.balanceandincome;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;

import java.util.List;

public class BalanceAndIncomeRecyclerView extends RecyclerView {
    private BalanceAndIncomeAdapter adapter;

    public BalanceAndIncomeRecyclerView(Context context) {
        super(context);
        setUp();
    }

    public BalanceAndIncomeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public BalanceAndIncomeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    /**
     * Run from every constructor, so setItems always has an adapter, whether the view is built in
     * code or inflated from XML.
     */
    private void setUp() {
        adapter = new BalanceAndIncomeAdapter(getContext());
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setItems(List<FinancialStatementEntity> statements) {
        adapter.replaceItems(statements);
        // Needed because replaceItems changes the list without notifying.
        adapter.notifyDataSetChanged();
    }
}
