package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Groups the chart's styling objects: grids, axis labels, main line, crossair, last-value
 * indicator and per-series compare line styles. They are created once from the context and handed
 * to every helper through LineChartHelpers. Accessors return the live instances, so changes made
 * through them apply to the next calculation or draw.
 */
public class LineChartProperties {
    private Context context;

    /**
     * Keyed by compare line name. It starts empty, and the returned map is this same instance.
     */
    private Map<String, PropertyLine> compareLinePropertyMap = new HashMap<>();
    private PropertyGrid gridX;
    private PropertyGrid gridY;
    private PropertyLabel<Long> labelX;
    private PropertyLabel<Double> labelY;
    private PropertyLine line;

    private PropertyCrossAir crossAir;

    private PropertyLastIndicator lastIndicator;

    public LineChartProperties(Context context) {
        this.context = context;
        labelX = new PropertyLabel<Long>(this.context);
        labelY = new PropertyLabel<Double>(this.context);
        gridX = new PropertyGrid(context);
        gridY = new PropertyGrid(context);
        line = new PropertyLine(this.context);

        crossAir = new PropertyCrossAir(context);

        lastIndicator = new PropertyLastIndicator(context);

        // With END gravity, HelperPlotArea reserves outside label space at the bottom for X labels
        // and at the right for Y labels, until a caller changes it.
        this.labelX().setLabelGravity(PropertyLabel.LabelGravity.END);
        this.labelY().setLabelGravity(PropertyLabel.LabelGravity.END);
    }

    public PropertyCrossAir crossair() {
        return crossAir;
    }

    public Map<String, PropertyLine> getCompareLinePropertyMap() {
        return compareLinePropertyMap;
    }

    public PropertyGrid gridX() {
        return gridX;
    }

    public PropertyGrid gridY() {
        return gridY;
    }

    public PropertyLabel<Long> labelX() {
        return labelX;
    }

    public PropertyLabel<Double> labelY() {
        return labelY;
    }

    public PropertyLastIndicator lastIndicator() {
        return lastIndicator;
    }

    public PropertyLine line() {
        return line;
    }
}
