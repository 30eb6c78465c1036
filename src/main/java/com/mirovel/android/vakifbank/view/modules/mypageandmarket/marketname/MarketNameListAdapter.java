/*
 * Shows one row per Market in a RecyclerView. onCreateViewHolder inflates a row and binds it
 * through ButterKnife, and onBindViewHolder fills in the name and the optional short description
 * from the adapter's list. A row tap reports the Market at that position to the listener given to
 * setOnItemClickListener. The list belongs to the adapter and is replaced by setMarkets, which
 * does not notify the view itself.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.marketname;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.vakifbank.R;

import java.util.ArrayList;
import java.util.List;

public class MarketNameListAdapter extends RecyclerView.Adapter<MarketNameListAdapter.BaseViewHolder> {

    private List<Market> markets;
    private LayoutInflater layoutInflater;

    private OnMarketClickListener onItemClickListener;

    public MarketNameListAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.markets = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return markets.size();
    }

    @Override
    public MarketNameListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still gives the row its layout params.
        return new MarketListViewHolder(layoutInflater.inflate(R.layout.row_market_name_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MarketNameListAdapter.BaseViewHolder holder, int position) {
        final MarketListViewHolder marketListViewHolder = (MarketListViewHolder) holder;
        final Market market = markets.get(position);
        marketListViewHolder.textView_marketName.setText(market.getName());
        // The empty string is set rather than skipping the call, so a recycled row never keeps the
        // description of an earlier market.
        marketListViewHolder.textView_licenseDescription.setText(market.isShowDesc() ? market.getShortDesc() : "");
    }

    public void setMarkets(List<Market> markets) {
        // The adapter copies into its own list, so later changes to the caller's list are not seen
        // until the next setMarkets; the caller must then call notifyDataSetChanged.
        this.markets.clear();
        this.markets.addAll(markets);
    }

    public void setOnItemClickListener(OnMarketClickListener listener) {
        onItemClickListener = listener;
    }

    // Every row gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    protected class MarketListViewHolder extends MarketNameListAdapter.BaseViewHolder {

        @BindView(R.id.rowMarketNameList_textView_marketName)
        TextView textView_marketName;

        @BindView(R.id.rowMarketNameList_textView_licenseDescription)
        TextView textView_licenseDescription;

        public MarketListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rowMarketNameList_linearLayout_container)
        public void onMarketClick() {
            // While a data change is pending the position can be NO_POSITION, and markets.get(-1)
            // would throw, hence the guard.
            int position = getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onMarketSelected(markets.get(position));
            }
        }
    }

    protected class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
