/*
 * Holds two antialiased paints for marking the last value: a dark grey 1dp stroke for the line and
 * dark grey 10sp text. Both getters return the same objects on every call, so callers restyle the
 * indicator through them.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import app.logging.DimensionUnit;

/**
 * The marker of the last value: a dashed line across the plot and the value's text.
 */
public class PropertyLastIndicator {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PropertyLastIndicator(Context context) {
        // Only the line paint gets the STROKE style. The text paint keeps Paint's default FILL
        // style so glyphs are filled.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.DKGRAY);
        linePaint.setStrokeWidth(DimensionUnit.DP.toFloatPixels(context, 1));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(DimensionUnit.SP.toFloatPixels(context, 10));
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public Paint getTextPaint() {
        return textPaint;
    }
}
