/*
 * Turns each Y label value into a pixel row through HelperPositions.y, so the grid lines and the Y
 * labels share the same rows. processData must run first, because the rows depend on its ranges.
 * getHorizontalLines returns a copy, so the drawing code iterates over a list that does not change
 * under it.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions of the horizontal reference lines, one per Y label.
 */
public class HelperGrid extends BaseLineChartHelper {

    private final List<Float> horizontalLines = new ArrayList<>();

    public HelperGrid(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);
    }

    protected synchronized void calculateGridPositions() {
        horizontalLines.clear();
        // When the label list is empty, no lines are produced.
        for (Double value : helpers().data().getyLabelList()) {
            horizontalLines.add(helpers().positions().y(value));
        }
    }

    protected synchronized List<Float> getHorizontalLines() {
        return new ArrayList<>(horizontalLines);
    }

    protected RectF getPlot() {
        return helpers().plotArea().getRectPlot();
    }
}
