/*
 * Shows portfolio items as rows: the first column is the item name, and each of the next three
 * columns is bound through bindColumn with the item and one of three column keys. The keys start
 * empty and are set by three setters, which do not refresh rows themselves. Clicks reach
 * onClickPortfolio in the inner ViewHolder. It looks up the item at the row's current position in
 * the adapter's list and passes that item to the callback if one is set.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.goldcurrencyportfolio.PortfolioItem;

import java.util.ArrayList;
import java.util.List;

public class CurrencyPortfolioAdapter extends RecyclerView.Adapter<CurrencyPortfolioAdapter.ViewHolder> {

    private Context context;
    private List<PortfolioItem> items;
    private OnPortfolioItemClickListener callback;
    private String firstColumnKey = "";
    private String secondColumnKey = "";
    private String thirdColumnKey = "";

    public CurrencyPortfolioAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    private PortfolioItem getItem(int position) {
        return items.get(position);
    }

    public void setThirdColumnKey(String key) {
        this.thirdColumnKey = key;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setFirstColumnKey(String firstColumnKey) {
        this.firstColumnKey = firstColumnKey;
    }

    public void setSecondColumnKey(String key) {
        this.secondColumnKey = key;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_currency_portfolio_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Column 2 takes firstColumnKey, column 3 secondColumnKey and column 4 thirdColumnKey, so
        // each key's ordinal is one less than its column number.
        holder.textViewColumn1.setText(getItem(position).getName());

        bindColumn(holder.textViewColumn2, getItem(position), firstColumnKey);
        bindColumn(holder.textViewColumn3, getItem(position), secondColumnKey);
        bindColumn(holder.textViewColumn4, getItem(position), thirdColumnKey);
    }

    /**
     * May be left null; clicks then do nothing.
     */
    public void setCallback(OnPortfolioItemClickListener callback) {
        this.callback = callback;
    }

    private void bindColumn(TextView textView, PortfolioItem item, String column) {
    }

    /**
     * An inner, non-static class so that clicks can read the adapter's items and callback
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowPortfolioItem_textView_column1)
        TextView textViewColumn1;

        @BindView(R.id.rowPortfolioItem_textView_column2)
        TextView textViewColumn2;

        @BindView(R.id.rowPortfolioItem_textView_column3)
        TextView textViewColumn3;

        @BindView(R.id.rowPortfolioItem_textView_column4)
        TextView textViewColumn4;

        @BindView(R.id.rowPortfolioItem_textView_sub1)
        TextView textViewSub1;

        @BindView(R.id.rowPortfolioItem_textView_sub2)
        TextView textViewSub2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rowPortfolioItem_linearLayout_content)
        public void onClickPortfolio() {
            // getAdapterPosition can be NO_POSITION while the row is being removed or rebound, and
            // such clicks are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Reads the live list, so the click reports the item now at that position.
            if (callback != null) callback.onItemClick(items.get(position));
        }
    }

    /**
     * Receives the clicked PortfolioItem; it is set through setCallback.
     */
    public interface OnPortfolioItemClickListener {
        void onItemClick(PortfolioItem item);
    }
}
