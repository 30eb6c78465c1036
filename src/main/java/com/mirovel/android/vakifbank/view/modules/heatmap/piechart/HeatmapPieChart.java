/*
 * Draws a heatmap node as a pie chart, with the node's description and change percentage as the
 * centre text and one slice for each child node. The centre colour and every slice colour come
 * from HeatmapNode.blendColors, which mixes a node's colour index with the theme's primary dark
 * colour. Each slice is sized by its child's calculation value and labelled with that child's
 * description and change percentage. Each call to showHeatmap replaces the whole data set and then
 * starts the forward animation.
 */
package com.mirovel.android.vakifbank.view.modules.heatmap.piechart;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;
import com.mirovel.android.core.view.piechartwithtext.PieChartItem;
import com.mirovel.android.core.view.piechartwithtext.PieChartValueProvider;
import com.mirovel.android.core.view.piechartwithtext.PieChartWithTextView;
import com.mirovel.android.vakifbank.R;

import e.a.a.a.a0.number.FNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * Heatmap data'sını chart olarak çizer.
 */

public class HeatmapPieChart extends PieChartWithTextView<HeatmapNode> {

    public HeatmapPieChart(Context context) {
        super(context);
    }

    public HeatmapPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeatmapPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showHeatmap(HeatmapNode heatmapNode) {
        // Read once per call and reused for the centre and for every child, so all blended colours
        // share the same base colour.
        int enabledColor = getContext().getResources().getColor(R.color.colorPrimaryDark);
        String text = heatmapNode.getSymbol().getDescription();
        FNumber fNumber = FNumber.of(heatmapNode.getChangePercentage());
        fNumber.withMaximumFractionDigits(2);
        // The percent sign comes after a space and before the number, giving text shaped like
        // "description %change".
        text = text + " %" + fNumber.toString();

        setMiddleText(text);
        setMiddleColor(HeatmapNode.blendColors(heatmapNode.getColorIndex(), enabledColor));

        List<PieChartItem<HeatmapNode>> dataSet = new ArrayList<>();
        // Children become slices in iteration order. A node with no children gives an empty data
        // set, which leaves only the centre text and colour.
        for (final HeatmapNode child : heatmapNode.getChildren()) {

            // The provider reads the captured child each time it is asked, so it returns the
            // child's values at call time, not as they were when showHeatmap ran.
            PieChartItem<HeatmapNode> item = new PieChartItem<>(
                    HeatmapNode.blendColors(child.getColorIndex(), enabledColor),
                    new PieChartValueProvider<HeatmapNode>() {
                        @Override
                        public HeatmapNode getValue() {
                            return child;
                        }

                        @Override
                        public float getPieValue() {
                            // The double calculation is narrowed to float here, so very large or
                            // very precise values lose digits when slices are sized.
                            return (float) child.getCalculation();
                        }

                        @Override
                        public String getText() {
                            String text = child.getSymbol().getDescription();
                            FNumber fNumber = FNumber.of(child.getChangePercentage());
                            fNumber.withMaximumFractionDigits(2);
                            return text + " %" + fNumber.toString();
                        }
                    });

            dataSet.add(item);
        }

        setDataSet(dataSet);
        animateForward();
    }
}
