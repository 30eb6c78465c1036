/*
 * ListView that keeps a master list of TradeStock entries and shows either all of them or a
 * filtered subset through the nested TradeStockAdapter. setStocks loads the master list and shows
 * all of it. filterStocks rebuilds the shown rows from that master list on each query, so a filter
 * can be both narrowed and widened. Every constructor calls initAdapter, so the adapter and master
 * list exist before any other method runs.
 */
package com.mirovel.android.vakifbank.view.modules.tradestockbuysell.stockselect;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mirovel.android.core.configuration.model.TradeStock;
import com.mirovel.android.vakifbank.R;

import app.logging.LogFacade;

import java.util.ArrayList;
import java.util.List;

public class StockSelectListView extends ListView {
    private TradeStockAdapter adapter;
    /**
     * Master copy; the adapter holds only the rows currently displayed.
     */
    private List<TradeStock> stocks;


    public StockSelectListView(Context context) {
        super(context);
        initAdapter();
    }

    public StockSelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StockSelectListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAdapter();
    }

    public StockSelectListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdapter();
    }

    /**
     * Shared by all four constructors; it gives the list an empty adapter and an empty master
     * list.
     */
    private void initAdapter() {
        stocks = new ArrayList<>();
        adapter = new TradeStockAdapter(getContext());
        setAdapter(adapter);


    }

    /**
     * The position refers to the adapter's shown rows, so after filtering it can differ from the
     * stock's index in the master list.
     */
    public TradeStock getStock(int position) {
        return adapter.getItem(position);
    }

    /**
     * Example: with search codes "abc" and "xbd", the query "Bc" is lowercased to "bc" and keeps
     * only the first. A null query or one of length 0 or 1 restores the full list. Nothing changes
     * while the master list is empty.
     */
    public void filterStocks(String query) {
        try {
            if (stocks != null && stocks.size() > 0) {
                if (query != null && query.length() > 1) {
                    List<TradeStock> filteredList = new ArrayList<>();
                    query = query.toLowerCase();

                    for (int i = 0; i < stocks.size(); ++i) {
                        if (stocks.get(i).getSearchCode().contains(query)) {
                            filteredList.add(stocks.get(i));
                        }
                    }

                    adapter.replaceItems(filteredList);
                    adapter.notifyDataSetChanged();

                } else {
                    adapter.replaceItems(stocks);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            // Any failure during filtering is logged and not rethrown.
            LogFacade.logStackTrace(ex);
        }
    }


    /**
     * The caller's list is copied into the master list, so later changes to it do not affect
     * filtering. A null list throws NullPointerException at addAll.
     */
    public void setStocks(List<TradeStock> stocks) {
        this.stocks.clear();
        this.stocks.addAll(stocks);

        adapter.replaceItems(stocks);
        adapter.notifyDataSetChanged();
    }

    /**
     * ArrayAdapter whose rows show the stock code with an optional serial suffix.
     */
    public static class TradeStockAdapter extends ArrayAdapter<TradeStock> {

        public TradeStockAdapter(Context context) {
            super(context, R.layout.row_trade_symbol_select, new ArrayList<TradeStock>());
        }

        /**
         * Clearing first makes this a replacement rather than an append; callers notify
         * afterwards.
         */
        public void replaceItems(List<TradeStock> stocks) {
            clear();
            addAll(stocks);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given, otherwise inflates a new one.
            View view = convertView;
            if (view == null) {
                view = View.inflate(getContext(), R.layout.row_trade_symbol_select, null);
            }

            TextView textView_symbol = (TextView) view.findViewById(R.id.rowTradeSymbolSelect_textView);

            // Example: code "XYZ" with serial code "E" shows "XYZ.E"; a null or empty serial code
            // shows just "XYZ" without the dot.
            String serialCode = ".";

            if (getItem(position).getSerialCode() == null || getItem(position).getSerialCode().isEmpty()) {
                serialCode = "";
            } else {
                serialCode += getItem(position).getSerialCode();
            }


            textView_symbol.setText(getItem(position).getCode() + serialCode);

            return view;
        }
    }
}
