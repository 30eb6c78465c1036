/*
 * Adapts the search toolbar's result list to the auto-complete drop-down. It wraps the list the
 * toolbar owns and does no filtering of its own. Every row shows a symbol's code and description
 * through a recycled ViewHolder. It also keeps the query those results belong to, and the toolbar
 * reads it back when a keyboard search happens.
 */
package com.mirovel.android.vakifbank.util.view.searchtoolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.vakifbank.R;

import java.util.List;

/**
 * The display list belongs to the caller and is not rebuilt by this adapter.
 */
public class SearchToolbarAutoCompleteAdapter extends ArrayAdapter<SymbolSearchItem> implements Filterable {
    private LayoutInflater inflater;
    private String query;
    private List<SymbolSearchItem> items;

    /**
     * The same list instance is handed to ArrayAdapter, so changes the owner makes appear after
     * notifyDataSetChanged.
     */
    public SearchToolbarAutoCompleteAdapter(Context context, List<SymbolSearchItem> items) {
        super(context, R.layout.row_news_search_symbol, items);
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    // only the query is reset; the shared item list is cleared by its owner
    @Override
    public void clear() {
        query = "";
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // the items are supplied from outside, so every item is passed through unfiltered
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                filterResults.values = items;
                filterResults.count = items.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SymbolSearchItem item = getItem(position);
        ViewHolder holder;
        // A fresh row is inflated only when there is no recycled view. Otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_news_search_symbol, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView_symbolCode.setText(item.getCode());
        holder.textView_symbolDescription.setText(item.getDescription());
        // Forced visible on every bind, because a recycled row is reused as it was left.
        holder.textView_symbolDescription.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife through the generated binding class.
     */
    protected static class ViewHolder {
        @BindView(R.id.rowNewsSearchSymbol_textView_symbolCode)
        TextView textView_symbolCode;

        @BindView(R.id.rowNewsSearchSymbol_textView_symbolDescription)
        TextView textView_symbolDescription;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set by the toolbar alongside each new result list.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
