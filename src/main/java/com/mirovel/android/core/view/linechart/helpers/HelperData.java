/*
 * Holds the main series and the named compare series. processData derives the X and Y ranges over
 * all of them and five evenly spaced Y label values, and the other helpers read these results once
 * it has run. The getters return the live lists and the last computed ranges, not copies. Data
 * changes and processData are synchronized on this instance, so a range computation never
 * interleaves with an update.
 */
package com.mirovel.android.core.view.linechart.helpers;

import com.mirovel.android.core.view.linechart.datamodel.ChartData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chart's main series and compare series, their time and value ranges and the Y labels.
 */
public class HelperData extends BaseLineChartHelper {

    /**
     * Label 0 is the top value and label 4 the bottom value.
     */
    private static final int Y_LABEL_COUNT = 5;

    private final List<ChartData> mainData = new ArrayList<>();
    private final Map<String, List<ChartData>> compareData = new LinkedHashMap<>();
    private final List<Double> yLabelList = new ArrayList<>();
    /**
     * The X axis always spans at least this many milliseconds from the first main point.
     */
    private long timeSpan;
    private long minX;
    private long maxX;
    private double minY;
    private double maxY;

    public HelperData(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);
    }

    /**
     * Keeps the points and the time span the X axis shows; false when there is nothing to draw.
     */
    protected synchronized boolean setData(List<ChartData> dataList, long timeSpan) {
        mainData.clear();
        if (dataList != null) {
            // The points are copied into this list, so later changes to the caller's list do not
            // reach the chart.
            mainData.addAll(dataList);
        }
        this.timeSpan = timeSpan;
        return !mainData.isEmpty();
    }

    /**
     * A point with the last point's time replaces it, a later one is appended.
     */
    protected synchronized boolean addData(ChartData chartData) {
        // Any point whose time is not later than the last point's time replaces the last point. If
        // the last time is 1000, a point at 1000 or at 900 overwrites it, and a point at 1100 is
        // appended, so the main times never go backwards.
        if (!mainData.isEmpty() && mainData.get(mainData.size() - 1).getTime() >= chartData.getTime()) {
            mainData.set(mainData.size() - 1, chartData);
        } else {
            mainData.add(chartData);
        }
        return true;
    }

    protected synchronized boolean addCompareData(String name, List<ChartData> data) {
        // The list is copied. A repeated name replaces its series, while the LinkedHashMap keeps
        // the first insertion order for paths and drawing.
        compareData.put(name, new ArrayList<>(data));
        return true;
    }

    protected synchronized boolean removeCompareData(String name) {
        return compareData.remove(name) != null;
    }

    /**
     * The ranges, the labels and timeSpan keep their old values until processData runs again.
     */
    protected synchronized void clear() {
        mainData.clear();
        compareData.clear();
    }

    /**
     * Finds the ranges over all series and spreads the Y labels evenly over the value range.
     */
    protected synchronized void processData() {
        // The extreme start values let the first point of any series set all four bounds.
        minY = Double.MAX_VALUE;
        maxY = -Double.MAX_VALUE;
        minX = Long.MAX_VALUE;
        maxX = Long.MIN_VALUE;
        // The compare series come first and the main series last; the order does not change the
        // bounds.
        List<List<ChartData>> all = new ArrayList<>(compareData.values());
        all.add(mainData);
        for (List<ChartData> series : all) {
            for (ChartData point : series) {
                minY = Math.min(minY, point.getValue());
                maxY = Math.max(maxY, point.getValue());
                minX = Math.min(minX, point.getTime());
                maxX = Math.max(maxX, point.getTime());
            }
        }
        if (!mainData.isEmpty()) {
            // With the first main time at 0, a timeSpan of 60000 and a last point at 30000, maxX
            // becomes 60000, so the line fills only the left half of the axis.
            maxX = Math.max(maxX, mainData.get(0).getTime() + timeSpan);
        }
        if (maxY <= minY) {
            // For a flat series where every value is 5.0, the range becomes 5 to 6, so y() never
            // divides by zero.
            maxY = minY + 1;
        }
        yLabelList.clear();
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            // With minY 10 and maxY 30 the labels are 30, 25, 20, 15 and 10; the product is a
            // double, so dividing by the int 4 keeps the fractions.
            yLabelList.add(maxY - (maxY - minY) * i / (Y_LABEL_COUNT - 1));
        }
    }

    public List<Double> getyLabelList() {
        return yLabelList;
    }

    public ChartData getLastValue() {
        // Returns null when there are no main points, so callers check for emptiness first.
        return mainData.isEmpty() ? null : mainData.get(mainData.size() - 1);
    }

    protected List<ChartData> getMainData() {
        return mainData;
    }

    protected Map<String, List<ChartData>> getCompareData() {
        return compareData;
    }

    protected long getMinX() {
        return minX;
    }

    protected long getMaxX() {
        return maxX;
    }

    protected double getMinY() {
        return minY;
    }

    protected double getMaxY() {
        return maxY;
    }
}
