/*
 * Builds text placements from the data ranges and the plot geometry, and HelperDraw paints each
 * one with the Y or X label paint chosen by isY. Every recalculation replaces the whole list, and
 * readers get a copy taken under the lock.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts and places of the axis labels: the Y labels beside the reference lines, and the first and
 * last time below the plot.
 */
public class HelperLabel extends BaseLineChartHelper {

    private final List<Label> labels = new ArrayList<>();

    public HelperLabel(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);
    }

    @SuppressWarnings("unchecked")
    protected synchronized void calculateLabelPositions() {
        labels.clear();
        RectF plot = helpers().plotArea().getRectPlot();
        PropertyLabel<Double> labelY = properties().labelY();
        if (labelY.isDrawLabel()) {
            // With START, the labels go in a column left of the plot: with plot.left at 120, a
            // margin of 8 and a widest label of 40, x is 72. Otherwise they start one margin to
            // the right of the plot.
            float x = labelY.getLabelGravity() == PropertyLabel.LabelGravity.START
                    ? plot.left - labelY.getMarginDistanceToAxis() - helpers().plotArea().getLabelYMaxWidth()
                    : plot.right + labelY.getMarginDistanceToAxis();
            for (Double value : helpers().data().getyLabelList()) {
                // Adding half the tallest label's height moves the baseline down, so the text sits
                // roughly centred on its grid line.
                float y = helpers().positions().y(value) + helpers().plotArea().getLabelYMaxHeight() / 2f;
                labels.add(new Label(labelY.getLabelDisplayProvider().getLabel(value), x, y, true));
            }
        }
        PropertyLabel<Long> labelX = properties().labelX();
        // The X labels need at least one main point, because getLastValue would otherwise be null.
        if (labelX.isDrawLabel() && !helpers().data().getMainData().isEmpty()) {
            float y = plot.bottom + labelX.getMarginDistanceToAxis() + helpers().plotArea().getLabelXMaxHeight();
            // The first label is minX taken over all series, so it can be a compare series time.
            // The last label is the main series' last time, not maxX, which also includes
            // timeSpan.
            long first = helpers().data().getMinX();
            long last = helpers().data().getLastValue().getTime();
            labels.add(new Label(labelX.getLabelDisplayProvider().getLabel(first), plot.left, y, false));
            String lastText = labelX.getLabelDisplayProvider().getLabel(last);
            // Subtracting the measured text width makes the last label end exactly at the plot's
            // right edge.
            labels.add(new Label(lastText, plot.right - labelX.getLabelPaint().measureText(lastText), y, false));
        }
    }

    protected synchronized List<Label> getLabels() {
        return new ArrayList<>(labels);
    }

    /**
     * Immutable placement; text is drawn with its baseline at (x, y).
     */
    protected static class Label {
        final String text;
        final float x;
        final float y;
        final boolean isY;

        Label(String text, float x, float y, boolean isY) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.isY = isY;
        }
    }
}
