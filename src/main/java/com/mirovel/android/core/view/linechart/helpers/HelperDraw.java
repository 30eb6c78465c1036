/*
 * Paints one frame from values the other helpers have already computed. The order is grid lines,
 * series paths, labels, last-value marker and crosshair, so each later item lies on top of the
 * earlier ones. Nothing is drawn when clear is set or while the helpers report they are
 * calculating. Only progress varies between frames: it widens a clip rectangle so the lines appear
 * from left to right. The helpers' getters return copies, so each list is drawn as a steady
 * snapshot.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.mirovel.android.core.view.linechart.LineChart;

import java.util.Map;

/**
 * Draws the grid, the lines (revealed from the left by the animation progress), the labels, the
 * last-value marker and the crosshair.
 */
public class HelperDraw extends BaseLineChartHelper {

    public HelperDraw(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);
    }

    @SuppressWarnings("unchecked")
    protected void doDraw(LineChart lineChart, Canvas canvas, boolean clear, float progress) {
        // Skipping the frame keeps positions that are only half recomputed off the screen.
        if (clear || helpers().isCalculating()) {
            return;
        }
        RectF plot = helpers().plotArea().getRectPlot();
        PropertyGrid gridX = properties().gridX();
        // There is one reference line for each Y label value, at rows computed by HelperGrid.
        for (float y : helpers().grids().getHorizontalLines()) {
            canvas.drawLine(plot.left, y, plot.right, y, gridX.getLinePaint());
        }
        // The start line is drawn on the plot's top edge and the end line on its bottom edge.
        if (gridX.isDrawStart()) {
            canvas.drawLine(plot.left, plot.top, plot.right, plot.top, gridX.getStartPaint());
        }
        if (gridX.isDrawEnd()) {
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, gridX.getEndPaint());
        }

        // Saving and restoring the canvas limits the clip to the lines, so the labels and markers
        // drawn afterwards are never cut off.
        canvas.save();
        // With a plot left of 100, a width of 800 and progress 0.5, the clip runs from 99 to 100 +
        // 802 × 0.5 = 501. The extra pixel on each side keeps the strokes at the edges, and the
        // full view height keeps the clip to X only.
        canvas.clipRect(plot.left - 1, 0, plot.left + (plot.width() + 2) * progress, lineChart.getHeight());
        for (Map.Entry<String, Path> entry : helpers().positions().getPaths().entrySet()) {
            // The key "MAIN" uses the main line settings and any other key looks up that compare
            // line's settings; a series with no settings is skipped.
            PropertyLine line = "MAIN".equals(entry.getKey()) ? properties().line()
                    : properties().getCompareLinePropertyMap().get(entry.getKey());
            if (line != null) {
                canvas.drawPath(entry.getValue(), line.getLinePaint());
            }
        }
        canvas.restore();

        for (HelperLabel.Label label : helpers().labels().getLabels()) {
            canvas.drawText(label.text, label.x, label.y,
                    (label.isY ? properties().labelY() : properties().labelX()).getLabelPaint());
        }

        // positionY starts at -1, which lies above any plot top of 0 or more, so no marker shows
        // before calculateIndicator has run.
        float lastY = helpers().lastIndicator().getPositionY();
        if (lastY >= plot.top && lastY <= plot.bottom) {
            PropertyLastIndicator indicator = properties().lastIndicator();
            canvas.drawLine(plot.left, lastY, plot.right, lastY, indicator.getLinePaint());
            // The value is formatted with the Y label provider and written from the plot's left
            // edge, raised by twice the line's stroke width so it sits above the line.
            canvas.drawText(properties().labelY().getLabelDisplayProvider().getLabel(helpers().lastIndicator().getValue()),
                    plot.left, lastY - indicator.getLinePaint().getStrokeWidth() * 2, indicator.getTextPaint());
        }

        PropertyCrossAir crossAir = properties().crossair();
        HelperPositions.ChartDataPosition position = helpers().touch().getLastChartDataPosition();
        // The crosshair needs both the setting and a position from the touch helper; without a
        // touch position nothing is drawn.
        if (crossAir.isShouldDraw() && position != null) {
            canvas.drawLine(position.getX(), plot.top, position.getX(), plot.bottom, crossAir.getVerticalPaint());
            canvas.drawLine(plot.left, position.getY(), plot.right, position.getY(), crossAir.getHorizontalPaint());
            if (crossAir.isShouldDrawIndicator()) {
                // Both circles share one radius, and the outer paint is drawn last so it lies on
                // top of the inner one.
                canvas.drawCircle(position.getX(), position.getY(), crossAir.getIndicatorRadius(), crossAir.getIndicatorPaintInner());
                canvas.drawCircle(position.getX(), position.getY(), crossAir.getIndicatorRadius(), crossAir.getIndicatorPaintOuter());
            }
            if (crossAir.isShouldDrawLabel()) {
                // HelperPositions always puts a "MAIN" entry into each position, so the time
                // lookup finds a point. Placing the baseline one text size below the plot top
                // keeps the label inside the plot.
                canvas.drawText(crossAir.getLabelDisplayProvider().getLabel(position.getCompareData().get("MAIN").getTime()),
                        position.getX() + crossAir.getLabelPadding(), plot.top + crossAir.getLabelPaint().getTextSize(),
                        crossAir.getLabelPaint());
            }
        }
    }
}
