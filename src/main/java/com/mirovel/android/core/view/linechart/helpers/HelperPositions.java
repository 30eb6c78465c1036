/*
 * Maps time to X and value to Y inside the line area using HelperData's ranges, so processData
 * must run first. calculatePathsAndLabelPositions builds one Path per series, keyed "MAIN" for the
 * main series and by name for the compare series. It also builds a lookup from each whole pixel
 * column of the plot to the nearest main point, together with the compare points nearest to that
 * point's time. Both getters return copies taken under the lock.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.Path;
import android.graphics.RectF;

import com.mirovel.android.core.view.linechart.datamodel.ChartData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the data into pixel paths, and maps every pixel column of the plot to the points nearest
 * to it (for the crosshair).
 */
public class HelperPositions extends BaseLineChartHelper {

    private final Map<String, Path> paths = new LinkedHashMap<>();
    private final Map<Integer, ChartDataPosition> chartDataPositionMap = new HashMap<>();
    private float lastPositionY;

    public HelperPositions(LineChartHelpers helpers, LineChartProperties properties) {
        super(helpers, properties);
    }

    protected float x(long time) {
        RectF area = helpers().plotArea().getRectLineArea();
        HelperData data = helpers().data();
        // max(1, …) avoids dividing by zero when all points share one time. With minX 0, maxX
        // 1000, an area left of 50 and a width of 500, time 250 maps to 50 + 500 × 250 / 1000 =
        // 175.
        long range = Math.max(1, data.getMaxX() - data.getMinX());
        return area.left + area.width() * (time - data.getMinX()) / range;
    }

    protected float y(double value) {
        RectF area = helpers().plotArea().getRectLineArea();
        HelperData data = helpers().data();
        // Screen Y grows downward, so the value is subtracted from the bottom. With min 10, max
        // 30, a bottom of 400 and a height of 200, value 20 maps to 300. processData guarantees
        // that maxY is greater than minY.
        return (float) (area.bottom - area.height() * (value - data.getMinY()) / (data.getMaxY() - data.getMinY()));
    }

    protected synchronized void calculatePathsAndLabelPositions() {
        HelperData data = helpers().data();
        paths.clear();
        chartDataPositionMap.clear();
        // The main path is always present, even when it is empty, so HelperDraw always finds a
        // "MAIN" entry.
        paths.put("MAIN", pathOf(data.getMainData()));
        for (Map.Entry<String, List<ChartData>> entry : data.getCompareData().entrySet()) {
            paths.put(entry.getKey(), pathOf(entry.getValue()));
        }
        List<ChartData> main = data.getMainData();
        // Without main points there is no column lookup, and lastPositionY keeps its previous
        // value.
        if (main.isEmpty()) {
            return;
        }
        lastPositionY = y(main.get(main.size() - 1).getValue());
        RectF plot = helpers().plotArea().getRectPlot();
        int index = 0;
        // There is one entry per pixel column from the plot's left edge to its right edge, both
        // included.
        for (int px = (int) plot.left; px <= (int) plot.right; px++) {
            // The walk assumes that main times ascend, so the chosen index only moves forward as
            // the columns move right. It advances while the next point is at least as close, so
            // ties go to the later point. With points at x 100 and 140, column 121 picks the
            // second point, because 19 ≤ 21.
            while (index < main.size() - 1 && Math.abs(x(main.get(index + 1).getTime()) - px) <= Math.abs(x(main.get(index).getTime()) - px)) {
                index++;
            }
            long time = main.get(index).getTime();
            ChartDataPosition position = new ChartDataPosition(x(time), y(main.get(index).getValue()));
            position.compareData.put("MAIN", main.get(index));
            for (Map.Entry<String, List<ChartData>> entry : data.getCompareData().entrySet()) {
                // Each compare series is scanned in full for the point closest in time, keeping
                // the first one on a tie; an empty series adds no entry.
                ChartData nearest = nearest(entry.getValue(), time);
                if (nearest != null) {
                    position.compareData.put(entry.getKey(), nearest);
                }
            }
            chartDataPositionMap.put(px, position);
        }
    }

    private Path pathOf(List<ChartData> series) {
        Path path = new Path();
        for (int i = 0; i < series.size(); i++) {
            float px = x(series.get(i).getTime());
            float py = y(series.get(i).getValue());
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        return path;
    }

    /**
     * Returns null for an empty series.
     */
    private static ChartData nearest(List<ChartData> series, long time) {
        ChartData best = null;
        for (ChartData point : series) {
            if (best == null || Math.abs(point.getTime() - time) < Math.abs(best.getTime() - time)) {
                best = point;
            }
        }
        return best;
    }

    protected synchronized void clear() {
        paths.clear();
        chartDataPositionMap.clear();
    }

    protected synchronized Map<String, Path> getPaths() {
        return new LinkedHashMap<>(paths);
    }

    public synchronized Map<Integer, ChartDataPosition> getChartDataPositionMap() {
        return new HashMap<>(chartDataPositionMap);
    }

    /**
     * This getter is not synchronized and can return the previous value while a recalculation is
     * running.
     */
    public float getLastPositionY() {
        return lastPositionY;
    }

    /**
     * The points under one pixel column, by line name ("MAIN" for the main line), and where the
     * main point is drawn.
     */
    public static class ChartDataPosition {
        /**
         * Keyed by line name; "MAIN" holds the main point and the other keys hold compare points,
         * in insertion order.
         */
        private final Map<String, ChartData> compareData = new LinkedHashMap<>();
        private final float x;
        private final float y;

        ChartDataPosition(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public Map<String, ChartData> getCompareData() {
            return compareData;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }
}
