/*
 * Shows PortfolioItem rows in a RecyclerView, inflating one row_gold_portfolio_item per item.
 * Binding writes the item's name into the first column. Each of the other three column views is
 * passed to bindColumn with the item and one of three stored keys. The keys and the click callback
 * live on the adapter and are shared by every ViewHolder, so a new key shows in a row only after
 * it is rebound. A tap reaches ViewHolder.onClickPortfolio, which looks up the item at the
 * holder's current position and hands it to the callback.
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

public class GoldPortfolioAdapter extends RecyclerView.Adapter<GoldPortfolioAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty. getItemCount, getItem and the click lookup all read this one list, so they
     * stay consistent by position.
     */
    private List<PortfolioItem> items;
    private OnPortfolioClickListener callback;
    /**
     * Defaults to the empty string, so bindColumn gets a non-null key before any setter runs.
     */
    private String firstColumnKey = "";
    private String secondColumnKey = "";
    private String thirdColumnKey = "";


    public GoldPortfolioAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    private PortfolioItem getItem(int position) {
        return items.get(position);
    }

    public void setThirdColumnKey(String thirdColumnKey) {
        this.thirdColumnKey = thirdColumnKey;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setFirstColumnKey(String firstColumnKey) {
        this.firstColumnKey = firstColumnKey;
    }

    public void setSecondColumnKey(String secondColumnKey) {
        this.secondColumnKey = secondColumnKey;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_gold_portfolio_item, parent, false));
    }

    public void setCallback(OnPortfolioClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textViewColumn1.setText(getItem(position).getName());
        bindColumn(holder.textViewColumn2, getItem(position), firstColumnKey);
        bindColumn(holder.textViewColumn3, getItem(position), secondColumnKey);
        bindColumn(holder.textViewColumn4, getItem(position), thirdColumnKey);

    }

    private void bindColumn(TextView textView, PortfolioItem portfolioItem, String key) {
    }

    public interface OnPortfolioClickListener {
        void onPortfolioClick(PortfolioItem portfolioItem);
    }


    /**
     * Non-static so onClickPortfolio can read the adapter's callback and items.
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
            // The position is NO_POSITION while a row is being removed or before layout has placed
            // it. Ignoring those clicks avoids calling items.get(-1). Tapping the third row passes
            // items.get(2).
            if (callback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                callback.onPortfolioClick(items.get(getAdapterPosition()));
            }
        }
    }
}
