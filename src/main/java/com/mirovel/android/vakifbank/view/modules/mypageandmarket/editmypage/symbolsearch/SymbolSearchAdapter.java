/*
 * Fills a list with symbol search results. getView inflates or reuses a row, writes the code and
 * trimmed description, and shows a check icon when the item counts as selected. Selection comes
 * from an optional ContainsProvider and falls back to the item's own isInMyPage flag. Each row's
 * holder remembers the position it last showed, so a tap passes that item to the optional
 * SymbolClickCallback.
 */
package com.mirovel.android.vakifbank.view.modules.mypageandmarket.editmypage.symbolsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.vakifbank.R;

import app.client.shared.core.util.collection.DefaultArrayList;

import java.util.List;

public class SymbolSearchAdapter extends ArrayAdapter<SymbolSearchItem> {

    private LayoutInflater inflater;
    private SymbolClickCallback callback;
    private ContainsProvider containsProvider;

    public SymbolSearchAdapter(Context context) {
        super(context, R.layout.row_symbol_search_result, new DefaultArrayList<SymbolSearchItem>(SymbolSearchItem.EMPTY));

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SymbolSearchItem item = getItem(position);
        SearchViewHolder holder;
        // A recycled row already carries its holder in the tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_symbol_search_result, parent, false);
            holder = new SearchViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }

        // Stored on every bind because a recycled holder moves between positions; onClickRow reads
        // it to pick the clicked item.
        holder.position = position;
        holder.textView_symbolCode.setText(item.getCode());
        holder.textView_symbolDescription.setText(item.getDescription().trim());

        if (isItemSelected(item)) {
            holder.imageView_addRemove.setImageResource(R.drawable.icon_check);
        } else {
            // Cleared explicitly so a recycled row that showed a check does not keep it.
            holder.imageView_addRemove.setImageDrawable(null);
        }

        return convertView;
    }

    public void setCallback(SymbolClickCallback callback) {
        this.callback = callback;
    }

    public void setContainsProvider(ContainsProvider containsProvider) {
        this.containsProvider = containsProvider;
    }

    public void replaceItems(List<SymbolSearchItem> items) {
        // ArrayAdapter's clear and addAll each notify observers by default, so the list redraws
        // without a separate notify call.
        clear();
        addAll(items);
    }

    protected boolean isItemSelected(SymbolSearchItem item) {
        // A provider, when set, overrides the item's flag, so the check icon follows the live page
        // contents rather than the value stored on the item.
        if (containsProvider != null) {
            return containsProvider.contains(item);
        }
        return item.isInMyPage();
    }

    public interface ContainsProvider {
        boolean contains(SymbolSearchItem item);
    }

    public class SearchViewHolder {

        @BindView(R.id.rowSymbolSearchResult_textView_symbolCode) TextView textView_symbolCode;
        @BindView(R.id.rowSymbolSearchResult_textView_symbolDescription) TextView textView_symbolDescription;
        @BindView(R.id.rowSymbolSearchResult_imageView_addRemove) ImageView imageView_addRemove;

        private int position;

        public SearchViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        @OnClick(R.id.rowSymbolSearchResult_linearLayout_container)
        public void onClickRow() {
            // Taps are ignored until setCallback has been called.
            if (callback != null) {
                callback.onSymbolClicked(getItem(position));
            }
        }
    }
}
