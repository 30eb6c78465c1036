/*
 * Bundles the look and layout choices for one axis's labels. It holds a text paint, a function
 * that turns a T into label text, and enum settings for side, inside or outside placement, and
 * alignment. The margins are fixed in pixels at construction. The text provider and the gravity
 * can be swapped through setters that return the same instance, so calls can be chained.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.mirovel.android.core.view.linechart.datamodel.LabelDisplayProvider;

import app.logging.DimensionUnit;

/**
 * Labels of one axis: their paint, text, side (gravity), placement and alignment to the
 * reference lines.
 */
public class PropertyLabel<T> {

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The default converts the value with String.valueOf(Object), so a null value shows as the
     * text "null" and does not fail.
     */
    private LabelDisplayProvider<T> labelDisplayProvider = String::valueOf;
    private LabelGravity labelGravity = LabelGravity.END;
    private LabelPlacement labelPlacement = LabelPlacement.OUTSIDE;
    private LabelAlligment labelAlligment = LabelAlligment.CENTER;
    /**
     * Both margins are final and are converted from dp to pixels once in the constructor, so they
     * never change afterwards.
     */
    private final float marginDistanceToAxis;
    private final float marginDistanceToReference;
    /**
     * None of these three flags has a setter in this class, so each stays true.
     */
    private boolean drawLabel = true;
    private boolean drawStart = true;
    private boolean drawEnd = true;

    public PropertyLabel(Context context) {
        labelPaint.setColor(Color.GRAY);
        // The text size is 10 in SP units, while the margins below are 4 and 2 in DP units. All
        // three become pixel values here, once.
        labelPaint.setTextSize(DimensionUnit.SP.toFloatPixels(context, 10));
        marginDistanceToAxis = DimensionUnit.DP.toFloatPixels(context, 4);
        marginDistanceToReference = DimensionUnit.DP.toFloatPixels(context, 2);
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public LabelDisplayProvider<T> getLabelDisplayProvider() {
        return labelDisplayProvider;
    }

    /**
     * Returns this so setters can be chained. A null provider is stored without any check and
     * replaces the default.
     */
    public PropertyLabel<T> setLabelDisplayProvider(LabelDisplayProvider<T> labelDisplayProvider) {
        this.labelDisplayProvider = labelDisplayProvider;
        return this;
    }

    public LabelGravity getLabelGravity() {
        return labelGravity;
    }

    public PropertyLabel<T> setLabelGravity(LabelGravity labelGravity) {
        this.labelGravity = labelGravity;
        return this;
    }

    public LabelPlacement getLabelPlacement() {
        return labelPlacement;
    }

    public LabelAlligment getLabelAlligment() {
        return labelAlligment;
    }

    public float getMarginDistanceToAxis() {
        return marginDistanceToAxis;
    }

    public float getMarginDistanceToReference() {
        return marginDistanceToReference;
    }

    public boolean isDrawLabel() {
        return drawLabel;
    }

    public boolean isDrawStart() {
        return drawStart;
    }

    public boolean isDrawEnd() {
        return drawEnd;
    }

    /**
     * END is the default side, as set in the labelGravity field.
     */
    public enum LabelGravity {
        START, END
    }

    /**
     * OUTSIDE is the default, as set in the labelPlacement field.
     */
    public enum LabelPlacement {
        INSIDE, OUTSIDE
    }

    /**
     * CENTER is the default, as set in the labelAlligment field.
     */
    public enum LabelAlligment {
        START, CENTER, END
    }
}
