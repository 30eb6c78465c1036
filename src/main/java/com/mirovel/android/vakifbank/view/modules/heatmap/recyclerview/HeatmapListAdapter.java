/*
 * Supplies heatmap child nodes to a list, one row per node showing its code, last value, change
 * percentage, share of the total weight and description. replaceItems swaps the contents and adds
 * every node's calculation to totalWeight, and getView divides each row's calculation by that sum.
 * Rows reuse recycled views and keep their ViewHolder in the view tag.
 */
package com.mirovel.android.vakifbank.view.modules.heatmap.recyclerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;
import com.mirovel.android.vakifbank.R;

import e.a.a.a.a0.number.FNumber;

import java.util.List;

public class HeatmapListAdapter extends ArrayAdapter<HeatmapNode> {

    public HeatmapListAdapter(Context context) {
        // getView inflates the row through its own inflater and does not use the superclass for
        // this.
        super(context, R.layout.row_heatmap_item);
        this.inflater = LayoutInflater.from(context);

    }

    private LayoutInflater inflater;

    public void replaceItems(List<HeatmapNode> heatmapNodeList) {
        // The sum restarts at zero on each call. Items added through other ArrayAdapter methods
        // are not counted, so the weight column only matches lists set through this method.
        totalWeight = 0.0d;
        clear();
        for (HeatmapNode heatmapNode : heatmapNodeList) {
            add(heatmapNode);
            totalWeight += heatmapNode.getCalculation();
        }
    }

    private double totalWeight;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_heatmap_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder in the tag, so its views are not looked up
            // again. Every field is rewritten below because the old values belong to another node.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.textView_symbol.setText(getItem(position).getSymbol().getCode());

        FNumber last = FNumber.of(getItem(position).getLast());
        last.setMaximumFractionDigits(2);
        viewHolder.textView_last.setText(last.toDoubleString());

        FNumber change = FNumber.of(getItem(position).getChangePercentage());
        change.setMaximumFractionDigits(2);
        viewHolder.textView_changePercentage.setText("%" + change.toDoubleString());

        viewHolder.textView_description.setText(getItem(position).getSymbol().getDescription());

        // The cast needs the change-percentage view's background in the row layout to be a
        // GradientDrawable, and any other drawable type throws ClassCastException. The fill is set
        // to the node's colour index.
        GradientDrawable shape = (GradientDrawable) viewHolder.textView_changePercentage.getBackground();
        shape.setColor(getItem(position).getColorIndex());

        // Each row's percentage share of the total. With calculations 1.5, 3 and 1.5, totalWeight
        // is 6 and the first row gets 1.5 * 100 / 6 = 25. If totalWeight is 0, double division
        // gives NaN or infinity instead of throwing.
        double weight = (getItem(position).getCalculation() * 100d) / totalWeight;
        FNumber weightFN = FNumber.of(weight);
        weightFN.setMaximumFractionDigits(2);
        viewHolder.textView_weight.setText("%" + weightFN.toDoubleString());
        return convertView;
    }

    public static class ViewHolder {

        @BindView(R.id.rowHeatmapItem_textView_symbol) TextView textView_symbol;
        @BindView(R.id.rowHeatmapItem_textView_last) TextView textView_last;
        @BindView(R.id.rowHeatmapItem_textView_changePercentage) TextView textView_changePercentage;
        @BindView(R.id.rowHeatmapItem_textView_weight) TextView textView_weight;
        @BindView(R.id.rowHeatmapItem_textView_description) TextView textView_description;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
