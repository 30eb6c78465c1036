/*
 * Owns the chart's helper objects, runs their calculations on one background thread and reports
 * completion on the main thread. Each helper receives this instance and reaches the others through
 * its accessors. calculateOperations runs a fixed pipeline in which each step reads earlier
 * results: data, label sizes, plot bounds, paths, indicator, grids, labels and touch replay.
 * doCalculate, doAddData, addCompareData and removeCompareData queue work on a single-thread
 * executor, so it runs one task at a time in call order. Results reach
 * callback.onCalculateComplete through the UI handler, with flags for whether the main set changed
 * and whether to redraw.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mirovel.android.core.view.linechart.LineChart;
import com.mirovel.android.core.view.linechart.datamodel.ChartData;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class LineChartHelpers {
    private Context context;

    private Handler uiHandler;

    private LineChartHelperCallback callback;

    private Executor singleThreadExecutor;

    /**
     * Set only around calculateOperations and read through isCalculating() from other threads, so
     * it is atomic.
     */
    private AtomicBoolean isCalculating = new AtomicBoolean(false);

    private HelperData data;
    private HelperDraw draw;
    private HelperLabel labels;
    private HelperPlotArea plotArea;
    private HelperPositions positions;
    private HelperTouch touch;

    private HelperLastIndicator lastIndicator;

    private HelperGrid grids;

    public LineChartHelpers(Context context, LineChartProperties properties, LineChartHelperCallback callback) {
        this.context = context;
        // The handler is bound to the main looper, so completion and crossair callbacks reach the
        // main thread whichever thread builds this object. HelperTouch shares the same handler.
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.singleThreadExecutor = Executors.newSingleThreadExecutor();
        this.plotArea = new HelperPlotArea(this, properties);
        this.data = new HelperData(this, properties);
        this.positions = new HelperPositions(this, properties);

        this.labels = new HelperLabel(this, properties);
        this.grids = new HelperGrid(this, properties);

        this.lastIndicator = new HelperLastIndicator(this, properties);
        this.draw = new HelperDraw(this, properties);
        this.touch = new HelperTouch(this, properties, uiHandler);

        this.callback = callback;
    }

    /**
     * A full recalculation reports both isMainSet and isRedrawn as true.
     */
    private Runnable calculateRunnable = () -> {
        calculateOperations();
        onCalculateComplete(true, true);
    };

    private void calculateOperations() {
        isCalculating.set(true);

        data().processData();
        plotArea().calculateLabelSizes();
        plotArea().calculateBounds();
        positions().calculatePathsAndLabelPositions();

        // This step needs the last Y position from calculatePathsAndLabelPositions, so it must
        // come after it.
        lastIndicator().calculateIndicator(data.getLastValue().getValue(), this.positions.getLastPositionY());

        grids().calculateGridPositions();
        labels().calculateLabelPositions();
        // The touch is replayed last so that its lookup uses the position map just rebuilt.
        touch().findLast();

        isCalculating.set(false);
    }

    private void onCalculateComplete(boolean isMainSet, boolean isRedrawn) {
        uiHandler.post(() -> {
            callback.onCalculateComplete(isMainSet, isRedrawn);
        });
    }

    /**
     * One shared runnable instance: its chartData is set on the executor thread just before each
     * run, so every value passed to doAddData is processed in order.
     */
    private CalculateAdd calculateAddRunnable = new CalculateAdd() {
        @Override
        public void run() {
            // When addData returns false, the pipeline is skipped. Only the indicator is moved to
            // the new value at the existing last Y, and completion reports isRedrawn false.
            boolean isRedrawn = data.addData(chartData);
            Log.w("LineChartHelpers", "isRedrawn: " + isRedrawn);
            if (isRedrawn) {
                calculateOperations();
            }

            lastIndicator.calculateIndicator(chartData.getValue(), positions.getLastPositionY());

            onCalculateComplete(false, isRedrawn);
        }
    };

    public void addCompareData(String linename, List<ChartData> mainData) {
        singleThreadExecutor.execute(() -> {
            // Recalculates and reports only when the data reports a change. Otherwise no
            // completion is posted.
            boolean isChanged = data().addCompareData(linename, mainData);
            if (isChanged) {
                calculateOperations();
                onCalculateComplete(false, true);
            }
        });
    }

    /**
     * Runs directly on the calling thread, not through the executor.
     */
    public void clear() {
        data().clear();
        positions().clear();
    }

    public HelperData data() {
        return data;
    }

        public void doAddData(ChartData cd) {
        singleThreadExecutor.execute(() -> {
            // The value is stored and run inside one executor task, so a later doAddData call
            // cannot replace chartData before this run reads it.
            calculateAddRunnable.setChartData(cd);
            calculateAddRunnable.run();
        });

    }

    public void doCalculate() {
        singleThreadExecutor.execute(calculateRunnable);
    }

    public void doDraw(LineChart lineChart, Canvas canvas, boolean isTouched,
                       float touchPosition) {
        draw().doDraw(lineChart, canvas, isTouched, touchPosition);
    }

    public HelperDraw draw() {
        return draw;
    }

    public HelperGrid grids() {
        return grids;
    }

    public boolean isCalculating() {
        return isCalculating.get();
    }

    public HelperLabel labels() {
        return labels;
    }

    public HelperLastIndicator lastIndicator() {
        return lastIndicator;
    }

    public HelperPlotArea plotArea() {
        return plotArea;
    }

    public HelperPositions positions() {
        return positions;
    }

    public void removeCompareData(String linename) {
        singleThreadExecutor.execute(() -> {
            // Posts completion with isRedrawn true only when the data reports a change.
            boolean isChanged = data().removeCompareData(linename);
            if (isChanged) {
                onCalculateComplete(false, true);
            }
        });
    }

    /**
     * Runs synchronously and queues no recalculation itself.
     */
    public boolean setData(List<ChartData> dataList, long maxDisplayCount) {
        return data().setData(dataList, maxDisplayCount);
    }

    /**
     * setContainerSize returns false and keeps the earlier sizes when the view's width or height
     * is zero, as before layout.
     */
    public boolean setSizes(LineChart lineChart) {
        return plotArea().setContainerSize(lineChart.getWidth(), lineChart.getHeight(), lineChart.getPaddingLeft(),
                lineChart.getPaddingTop(),
                lineChart.getPaddingRight(),
                lineChart.getPaddingBottom());
    }

    public HelperTouch touch() {
        return touch;
    }

    private static abstract class CalculateAdd implements Runnable {
        protected ChartData chartData;

        public void setChartData(ChartData chartData) {
            this.chartData = chartData;
        }
    }
}
