/*
 * Lists symbol search results with one row per SymbolSearchItem. Each row shows the item's code,
 * its trimmed description, and a remove or add icon chosen by isInMyPage. Every row keeps a
 * SearchViewHolder in its tag. The holder records the row's current position, so its click
 * handlers can fetch the item and pass it to the listener set through setItemListener.
 * replaceItems swaps the whole content.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsearch;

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

import app.client.shared.core.util.collection.DefaultArrayList;

import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.vakifbank.R;

import java.util.List;

public class SymbolSearchAdapter extends ArrayAdapter<SymbolSearchItem> {

    private LayoutInflater inflater;

    /**
     * Null until setItemListener is called. While it is null, the holder's click handlers skip the
     * call.
     */
    private SymbolSearchResultView.SearchResultListener itemListener;

    public SymbolSearchAdapter(Context context) {
        super(context, R.layout.row_symbol_search_result, new DefaultArrayList<>(SymbolSearchItem.EMPTY));
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SymbolSearchItem item = getItem(position);

        SearchViewHolder viewHolder;
        // A new row gets a holder stored as its tag, and a recycled row returns its holder through
        // getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_symbol_search_result, parent, false);
            viewHolder = new SearchViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchViewHolder) convertView.getTag();
        }

        //Set fields
        viewHolder.position = position;

        viewHolder.textView_symbolCode.setText(item.getCode());
        viewHolder.textView_symbolDescription.setText(item.getDescription().trim());

        if (isInMyPage(item)) {
            viewHolder.imageView_addRemove.setImageResource(R.drawable.icon_remove);
        } else {
            viewHolder.imageView_addRemove.setImageResource(R.drawable.icon_action_add);
        }

        return convertView;
    }

    /**
     * Because this is protected, a subclass may override how the icon is chosen. Here the item's
     * own flag decides.
     */
    protected boolean isInMyPage(SymbolSearchItem item) {
        return item.isInMyPage();
    }

    public void setItemListener(SymbolSearchResultView.SearchResultListener itemListener) {
        this.itemListener = itemListener;
    }


    /**
     * Clears first and then adds, so rows from a previous search never remain next to the new
     * ones.
     */
    public void replaceItems(List<SymbolSearchItem> items) {
        clear();
        addAll(items);
    }


    public class SearchViewHolder {

        private int position;

        @BindView(R.id.rowSymbolSearchResult_textView_symbolCode)
        TextView textView_symbolCode;

        @BindView(R.id.rowSymbolSearchResult_textView_symbolDescription)
        TextView textView_symbolDescription;

        @BindView(R.id.rowSymbolSearchResult_textView_groupName)
        TextView textView_groupName;

        @BindView(R.id.rowSymbolSearchResult_imageView_addRemove)
        ImageView imageView_addRemove;


        public SearchViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Uses the position saved at bind time, so the item reported is the one this row currently
         * shows.
         */
        @OnClick(R.id.rowSymbolSearchResult_linearLayout_container)
        public void onClickRow(){

            if (itemListener != null) {
                itemListener.onRowClicked(getItem(position));
            }
        }

        @OnClick(R.id.rowSymbolSearchResult_imageView_addRemove)
        public void onClickAddRemove(){

            if (itemListener != null) {
                itemListener.onAddRemoveClicked(getItem(position));
            }
        }


    }

}
