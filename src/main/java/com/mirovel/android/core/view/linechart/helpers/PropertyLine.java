/*
 * Wraps one antialiased stroke paint for drawing a chart line, blue and 2dp wide by default. The
 * getter returns that same paint, so a change to it restyles every drawing that uses it.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import app.logging.DimensionUnit;

/**
 * Paint of a chart line.
 */
public class PropertyLine {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PropertyLine(Context context) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DimensionUnit.DP.toFloatPixels(context, 2));
        linePaint.setColor(Color.BLUE);
    }

    public Paint getLinePaint() {
        return linePaint;
    }
}
