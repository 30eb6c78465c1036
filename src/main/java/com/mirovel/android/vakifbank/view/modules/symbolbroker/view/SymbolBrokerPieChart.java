/*
 * Turns a list of BrokerRecords into slices for the PieChartWithTextView base. Each record becomes
 * a PieChartItem that pairs a parsed colour with a provider reporting the slice size, the record
 * itself and an empty text. updateChart installs the new set, then starts the forward animation.
 */
package com.mirovel.android.vakifbank.view.modules.symbolbroker.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.mirovel.android.core.view.piechartwithtext.PieChartItem;
import com.mirovel.android.core.view.piechartwithtext.PieChartValueProvider;
import com.mirovel.android.core.view.piechartwithtext.PieChartWithTextView;

import app.broker.model.BrokerRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart of the top brokers of one side; each slice is sized by the broker's share and coloured
 * with the row colour the summary gave it.
 */
public class SymbolBrokerPieChart extends PieChartWithTextView<BrokerRecord> {

    public SymbolBrokerPieChart(Context context) {
        super(context);
    }

    public SymbolBrokerPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SymbolBrokerPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the slices with the rows (share = getLow, colour = getLabel) and replays the
     * animation.
     */
    public void updateChart(List<BrokerRecord> rows) {
        List<PieChartItem<BrokerRecord>> items = new ArrayList<>();
        for (final BrokerRecord row : rows) {
            // The colour is parsed while the list is still being built, so a non-colour label
            // throws before setDataSet runs and the old slices stay in place.
            items.add(new PieChartItem<>(Color.parseColor(row.getLabel()), new PieChartValueProvider<BrokerRecord>() {
                @Override
                public float getPieValue() {
                    // Negative shares are taken as magnitudes, so -12.5 and 12.5 give the same
                    // slice size.
                    return (float) Math.abs(row.getLow());
                }

                @Override
                public BrokerRecord getValue() {
                    return row;
                }

                @Override
                public String getText() {
                    // No slice gets any caption text.
                    return "";
                }
            }));
        }
        // The whole data set is replaced, not merged. An empty rows list installs an empty set
        // before the animation starts.
        setDataSet(items);
        animateForward();
    }
}
