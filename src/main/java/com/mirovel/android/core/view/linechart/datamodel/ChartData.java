/*
 * Immutable time and value pair; HelperPositions maps the time to X and the value to Y.
 */
package com.mirovel.android.core.view.linechart.datamodel;

/**
 * One point of a line chart: a time in milliseconds and its value.
 */
public class ChartData {

    private final long time;
    private final double value;

    public ChartData(long time, double value) {
        this.time = time;
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public double getValue() {
        return value;
    }
}
