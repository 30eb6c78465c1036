/*
 * Holds three stroke paints and two on/off flags for an axis grid, all set up once from the
 * context. Each getter returns the same Paint object on every call, so a caller can restyle the
 * grid by changing the returned paint.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import app.logging.DimensionUnit;

/**
 * Grid lines of one axis: the first (start) and last (end) reference lines and those between.
 */
public class PropertyGrid {

    private final Paint startPaint = new Paint();
    private final Paint endPaint = new Paint();
    private final Paint linePaint = new Paint();
    /**
     * Nothing in this class changes either flag, so both always read true.
     */
    private boolean drawStart = true;
    private boolean drawEnd = true;

    public PropertyGrid(Context context) {
        // All three paints start the same: a light grey 1dp stroke. Start, end and inner lines
        // therefore look alike until a caller changes one of the paints.
        for (Paint paint : new Paint[]{startPaint, endPaint, linePaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.LTGRAY);
            paint.setStrokeWidth(DimensionUnit.DP.toFloatPixels(context, 1));
        }
    }

    public Paint getStartPaint() {
        return startPaint;
    }

    public Paint getEndPaint() {
        return endPaint;
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public boolean isDrawStart() {
        return drawStart;
    }

    public boolean isDrawEnd() {
        return drawEnd;
    }
}
