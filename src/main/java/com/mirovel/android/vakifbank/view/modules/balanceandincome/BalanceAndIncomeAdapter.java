/*
 * Adapter that shows financial statement entries as rows of description and value. The list is
 * refilled with replaceItems, which does not notify, so BalanceAndIncomeRecyclerView.setItems
 * calls notifyDataSetChanged after it. Binding reads each entry by its position.
 */
package com.mirovel.android.vakifbank.view.modules.balanceandincome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.vakifbank.R;

import app.client.shared.core.util.collection.DefaultArrayList;

import java.util.List;

public class BalanceAndIncomeAdapter extends RecyclerView.Adapter<BalanceAndIncomeAdapter.BalanceAndIncomeViewHolder> {
    private LayoutInflater inflater;
    private List<FinancialStatementEntity> items;

    public BalanceAndIncomeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Backed by a DefaultArrayList created with FinancialStatementEntity.EMPTY. Only the
        // contents change, never the list object.
        items = new DefaultArrayList<>(FinancialStatementEntity.EMPTY);
    }

    @Override
    public BalanceAndIncomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BalanceAndIncomeViewHolder(inflater.inflate(R.layout.row_balance_and_income_row, parent, false));
    }

    @Override
    public void onBindViewHolder(BalanceAndIncomeViewHolder holder, int position) {
        FinancialStatementEntity statement = items.get(position);
        holder.textView_name.setText(statement.getDescription());
        // Empty or whitespace-only values are shown as an empty string, so a recycled row never
        // keeps another entry's value. For example, "  " shows nothing, while " 12 " is shown
        // untrimmed.
        if(statement.getValue().trim().length() > 0){
            holder.textView_value.setText(statement.getValue());
        }else {
            holder.textView_value.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void replaceItems(List<FinancialStatementEntity> statements) {
        items.clear();
        items.addAll(statements);
    }

    protected static class BalanceAndIncomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rowBalanceAndIncome_textView_name)
        TextView textView_name;

        @BindView(R.id.rowBalanceAndIncome_textView_value)
        TextView textView_value;

        public BalanceAndIncomeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
