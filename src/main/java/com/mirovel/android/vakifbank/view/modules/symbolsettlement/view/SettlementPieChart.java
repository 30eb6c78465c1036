/*
 * Turns a list of contributors into pie slices and animates the chart to show them. Each
 * contributor becomes one slice. The slice size comes from the contributor's percent, and its
 * colour is picked by list position from a fixed palette. The same palette, in the same order, is
 * used by the list adapter in SymbolSettlementBottomView, so list rows and slices match.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsettlement.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.mirovel.android.core.view.piechartwithtext.PieChartItem;
import com.mirovel.android.core.view.piechartwithtext.PieChartValueProvider;
import com.mirovel.android.core.view.piechartwithtext.PieChartWithTextView;

import app.portfolio.performance.Contributor;

import java.util.ArrayList;
import java.util.List;

public class SettlementPieChart extends PieChartWithTextView<Contributor> {

    /**
     * Six slice colours, indexed by contributor position, so the list given to setItems may hold
     * at most six entries. SettlementAdapter keeps an identical array, and the two must change
     * together.
     */
    private String[] sliceColors = new String[]{"#00afb7", "#b8fff5", "#ff9f24", "#ebff95", "#82cfe4", "#989898"};

    public SettlementPieChart(Context context) {
        super(context);
    }

    public SettlementPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettlementPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a whole new data set on each call rather than appending to the old one. The forward
     * animation starts only after setDataSet, so it runs over the new slices.
     */
    public void setItems(List<Contributor> contributors) {
        List items = new ArrayList<>();
        for (int i = 0; i < contributors.size(); i++) {
            final Contributor contributor = contributors.get(i);
            items.add(new PieChartItem(
                    Color.parseColor(sliceColors[i]),
                    new PieChartValueProvider<Contributor>() {
                        @Override
                        public float getPieValue() {
                            // The contributor's percent becomes the slice value, cast to float for
                            // the chart.
                            return (float) contributor.getPercent();
                        }

                        @Override
                        public Contributor getValue() {
                            return contributor;
                        }

                        @Override
                        public String getText() {
                            return "";
                        }
                    }));
        }
        setDataSet(items);
        animateForward();
    }

}
