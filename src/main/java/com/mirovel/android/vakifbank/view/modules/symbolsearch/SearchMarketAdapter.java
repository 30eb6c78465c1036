/*
 * Supplies SearchMarket entries to a spinner and shows each market's name in a single TextView
 * row. The list starts empty and the caller fills it through ArrayAdapter's clear and addAll. The
 * closed spinner uses row_spinner_market_item and the open dropdown uses
 * row_spinner_market_dropdown.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.vakifbank.R;

import java.util.ArrayList;

public class SearchMarketAdapter extends ArrayAdapter<SearchMarket> {

    private LayoutInflater inflater;

    public SearchMarketAdapter(Context context) {
        super(context, R.layout.row_spinner_market_dropdown, new ArrayList<SearchMarket>());
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. The cast below requires the root of the
        // layout to be a TextView.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_spinner_market_dropdown, parent, false);
        }

        SearchMarket marketInfo = getItem(position);
        TextView view = (TextView) convertView;
        view.setText(marketInfo.getName());

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Works the same way as the dropdown path, but uses the layout for the collapsed spinner
        // item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_spinner_market_item, parent, false);
        }

        SearchMarket marketInfo = getItem(position);

        TextView view = (TextView) convertView;
        view.setText(marketInfo.getName());

        return view;
    }

}
