/*
 * Adapts a list of SelsaNoBasic traders to rows that show a name and a logo image. setItems copies
 * traders into the adapter's own list, and getItemCount and getItem read from that list.
 * onBindViewHolder builds each logo URL from the shared prefix plus the item's icon URL and hands
 * it to Picasso. Neither setter notifies the RecyclerView, so the caller must do so.
 */
package com.mirovel.android.vakifbank.view.modules.tradeinit.traderrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.configuration.trademodel.SelsaNoBasic;
import com.mirovel.android.core.view.recyclerview.SimpleRecyclerViewAdapter;
import com.mirovel.android.core.view.recyclerview.SimpleRecyclerViewHolder;
import com.mirovel.android.vakifbank.R;
import com.squareup.picasso.Picasso;

import app.logging.LogFacade;
import app.client.shared.core.util.collection.DefaultArrayList;

import java.util.List;

public class TraderListAdapter extends SimpleRecyclerViewAdapter<SelsaNoBasic, TraderListAdapter.TraderListViewHolder> {

    private LayoutInflater layoutInflater;
    private Picasso picasso;
    private String logoUrlPrefix = "";
    /**
     * DefaultArrayList is built with SelsaNoBasic.EMPTY as its default value.
     */
    private List<SelsaNoBasic> items = new DefaultArrayList<>(SelsaNoBasic.EMPTY);

    public TraderListAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        // Picasso.get returns the library's shared instance, so image caching is shared with other
        // code that uses it.
        this.picasso = Picasso.get();
    }

    @Override
    public void onBindViewHolder(TraderListViewHolder viewHolder, int position, SelsaNoBasic item) {
        viewHolder.textView_traderName.setText(item.getName());
        // With prefix logos/ and icon a.png the URL is logos/a.png; with the default empty prefix
        // the icon URL is used as is, and a null icon URL becomes the text null.
        String url = (logoUrlPrefix + item.getListIconURL());
        LogFacade.info(TraderListAdapter.class.getSimpleName(), "url: " + url);
        picasso.load(url).into(viewHolder.imageView_traderIcon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SelsaNoBasic getItem(int position) {
        return items.get(position);
    }

    @Override
    public TraderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.row_trader_list, parent, false);
        return new TraderListViewHolder(v);
    }

    /**
     * Only rows bound after this call use the new prefix; rows already shown keep their loaded
     * logos until rebound.
     */
    public void setLogoUrlPrefix(String logoUrlPrefix) {
        this.logoUrlPrefix = logoUrlPrefix;
    }

    public void setItems(List<SelsaNoBasic> items) {
        // Clearing first means a null argument throws from addAll with the list already empty.
        this.items.clear();

        this.items.addAll(items);
    }

    protected static class TraderListViewHolder extends SimpleRecyclerViewHolder<SelsaNoBasic> {
        @BindView(R.id.rowTraderList_imageView_traderIcon)
        ImageView imageView_traderIcon;
        @BindView(R.id.rowTraderList_textView_traderName)
        TextView textView_traderName;

        public TraderListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
