/*
 * Follows touches over the plot area and turns each into a chart data position, telling a crossair
 * callback on the main thread when the selected position changes. onTouch ignores points outside
 * the plot rectangle from HelperPlotArea, records the point and looks the position up by pixel
 * column in the map built by HelperPositions. findLast replays the recorded point, so after
 * LineChartHelpers recalculates positions the selection follows the new map. reset clears the
 * remembered positions, so the next hit counts as a change.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mirovel.android.core.view.linechart.LineChart;

public class HelperTouch extends BaseLineChartHelper{

    private HelperPositions.ChartDataPosition lastChartDataPosition;
    private HelperPositions.ChartDataPosition previousChartDataPosition;

    /**
     * -1 means no touch has been recorded yet; findLast replays only when both coordinates differ
     * from -1.
     */
    public float lastX =-1, lastY =-1;

    private LineChart.CrossairCallback crossairCallback;

    private Handler handler;

    public HelperTouch(LineChartHelpers helpers, LineChartProperties properties, Handler handler) {
        super(helpers, properties);
        this.handler = handler;
    }


    protected void findLast() {
        if (lastX!=-1 && lastY!=-1) {
            onTouch(lastX,lastY);
        }
    }

    public HelperPositions.ChartDataPosition getLastChartDataPosition() {
        return lastChartDataPosition;
    }

    public boolean onTouch(float x, float y) {
        boolean isRedrawn = false;

        // touch event occured in the plot area.

        if (this.helpers().plotArea().getRectPlot().contains(x, y)) {

            lastX = x;
            lastY = y;

            previousChartDataPosition = lastChartDataPosition;

            // The key is x truncated to a whole pixel. A pixel with no entry gives null, and the
            // callback is then skipped.
            lastChartDataPosition = helpers().positions().getChartDataPositionMap().get((int) x);

            Log.v("HelperTouch", "Touch Position: " + x + " Positions: " + lastChartDataPosition);

            // Positions are compared by reference. Moving from a hit to a pixel with no entry
            // still returns true, but the callback is skipped.
            if (previousChartDataPosition != lastChartDataPosition) {
                isRedrawn = true;

                if (crossairCallback != null && lastChartDataPosition != null) {
                    // The position is copied into a final local so the posted runnable uses this
                    // touch's value even if lastChartDataPosition changes first.
                    final HelperPositions.ChartDataPosition position = lastChartDataPosition;
                    // onTouch also runs on the calculation thread through findLast, so off the
                    // main thread the call is posted to the main-looper handler. On the main
                    // thread it is called directly.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        handler.post(() -> {
                            // The "MAIN" entry of the compare map is passed as the primary value,
                            // and the whole map is passed beside it.
                            crossairCallback.onDataChanged(position.getCompareData().get("MAIN"),
                                    position.getCompareData());
                        });
                    } else crossairCallback.onDataChanged(position.getCompareData().get("MAIN"),
                            position.getCompareData());
                }
            }
        }

        // true tells the caller that the selected data changed and the view should redraw.
        return isRedrawn;

    }

    public void reset() {
        lastChartDataPosition = null;
        previousChartDataPosition = null;
    }

    public void resetToBeginning() {
        lastX = lastY = 0;
    }

    public void setCrossairCallback(LineChart.CrossairCallback crossairCallback) {
        this.crossairCallback = crossairCallback;
    }
}
