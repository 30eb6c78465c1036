/*
 * Holds the last value and its Y position, written by calculateIndicator and read by HelperDraw.
 * The fields are volatile, so other threads see each new value, although the two fields are not
 * updated as one step.
 */
package com.mirovel.android.core.view.linechart.helpers;

/**
 * The last value and the height where its marker is drawn.
 */
public class HelperLastIndicator extends BaseLineChartHelper {

    private volatile double value;
    /**
     * The value -1 marks "not calculated"; HelperDraw only draws the marker when the position lies
     * inside the plot.
     */
    private volatile float positionY = -1;

    public HelperLastIndicator(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);
    }

    protected void calculateIndicator(double value, float positionY) {
        this.value = value;
        this.positionY = positionY;
    }

    protected double getValue() {
        return value;
    }

    protected float getPositionY() {
        return positionY;
    }
}
