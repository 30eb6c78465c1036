/*
 * Supplies spinner rows for FieldDefinition items, showing each item's getValue() text. The closed
 * spinner and its open drop-down list inflate separate layouts. Both kinds of row go through one
 * binding step. That step reuses a recycled row when one is given and switches a handle image, a
 * divider and two spacer views: the open list shows the separators and the closed field shows the
 * handle.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio.column;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.vakifbank.R;

import java.util.ArrayList;

public class PortfolioColumnAdapter extends ArrayAdapter<FieldDefinition> {

    private LayoutInflater inflater;

    /**
     * Starts with an empty ArrayList, so callers can fill it later with clear and addAll. The ids
     * passed to the parent are those of the closed row layout.
     */
    public PortfolioColumnAdapter(Context context) {
        super(context, R.layout.row_spinner_column, R.id.rowSpinnerColumn_textView_name, new ArrayList<>());
        inflater = LayoutInflater.from(getContext());
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_spinner_column_dropdown, parent, false);
        }
        return bindRow(position, convertView, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_spinner_column, parent, false);
        }
        return bindRow(position, convertView, false);
    }

    /**
     * Every visibility is set in both branches because a recycled row may arrive in the other
     * state. Both row layouts must therefore contain all five ids looked up here, or the lookup
     * returns null and the row fails.
     */
    private View bindRow(int position, View source, boolean dropdown) {
        TextView textView_name = source.findViewById(R.id.rowSpinnerColumn_textView_name);
        textView_name.setText(getItem(position).getValue());
        if (dropdown) {
            source.findViewById(R.id.rowSpinnerColumn_imageView_handle).setVisibility(View.INVISIBLE);
            source.findViewById(R.id.rowSpinnerColumn_view_divider).setVisibility(View.VISIBLE);
            source.findViewById(R.id.rowSpinnerColumn_view_topSpace).setVisibility(View.VISIBLE);
            source.findViewById(R.id.rowSpinnerColumn_view_bottomSpace).setVisibility(View.VISIBLE);
        } else {
            source.findViewById(R.id.rowSpinnerColumn_imageView_handle).setVisibility(View.VISIBLE);
            source.findViewById(R.id.rowSpinnerColumn_view_divider).setVisibility(View.GONE);
            source.findViewById(R.id.rowSpinnerColumn_view_topSpace).setVisibility(View.GONE);
            source.findViewById(R.id.rowSpinnerColumn_view_bottomSpace).setVisibility(View.GONE);
        }
        return source;
    }

}
