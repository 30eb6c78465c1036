package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.mirovel.android.core.view.linechart.datamodel.LabelDisplayProvider;

import app.logging.DimensionUnit;

/**
 * Holds drawing settings for the crossair: horizontal and vertical lines, the indicator circle at
 * the touched point and its label. All three draw flags start false. Public setters return this so
 * calls can be chained, while the getters are protected for the helpers in this package. The
 * constructor sets defaults converted from dp to pixels: 1dp red lines, a 3dp indicator radius, a
 * white indicator fill, 3dp label padding and label text from String.valueOf.
 */
public class PropertyCrossAir {

    private boolean shouldDraw = false;
    private boolean shouldDrawIndicator = false;
    private boolean shouldDrawLabel = false;

    /**
     * All four values stay 0 until setHorizontaşDashSize or setVerticalDashSize stores a width and
     * gap pair.
     */
    private float horizontalDashGap = 0, horizontalDashWidth = 0;
    private float verticalDashGap = 0, verticalDashWidth = 0;

    private Paint horizontalPaint = new Paint();
    private Paint verticalPaint = new Paint();
    /**
     * The inner paint fills and the outer paint strokes. The outer ring's width can be changed
     * with setIndicatorStrokeSize, and the inner colour with setIndicatorBackColor.
     */
    private Paint indicatorPaintInner;
    private Paint indicatorPaintOuter;


    private Paint labelPaint;
    /**
     * Turns a Long value into label text. The default String.valueOf returns "null" for a null
     * value.
     */
    private LabelDisplayProvider<Long> labelDisplayProvider;
    private float labelPadding;

    /**
     * In pixels. The default comes from toIntPixels, so it is a whole number. setIndicatorRadius
     * stores its argument as given, with no dp conversion.
     */
    private float indicatorRadius;

    protected PropertyCrossAir(Context context) {

        horizontalPaint.setAntiAlias(true);
        verticalPaint.setAntiAlias(true);

        horizontalPaint.setStyle(Paint.Style.STROKE);
        verticalPaint.setStyle(Paint.Style.STROKE);

        this.indicatorPaintInner = new Paint();
        this.indicatorPaintInner.setStyle(Paint.Style.FILL);
        this.indicatorPaintInner.setAntiAlias(true);

        this.indicatorPaintOuter = new Paint();
        this.indicatorPaintOuter.setStyle(Paint.Style.STROKE);
        this.indicatorPaintOuter.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);

        labelDisplayProvider = (item) -> {
            return String.valueOf(item);
        };

        // labelPadding has no setter here, so it stays 3dp.
        labelPadding = DimensionUnit.DP.toFloatPixels(context, 3);

        // The outer stroke uses toIntPixels, while the lines use toFloatPixels.
        indicatorPaintOuter.setStrokeWidth(DimensionUnit.DP.toIntPixels(context, 1));

        // Both lines start 1dp wide. setWidthVertical and setWithHorizontal replace these widths
        // with raw pixel values.
        horizontalPaint.setStrokeWidth(DimensionUnit.DP.toFloatPixels(context, 1));
        verticalPaint.setStrokeWidth(DimensionUnit.DP.toFloatPixels(context, 1));
        indicatorRadius = DimensionUnit.DP.toIntPixels(context, 3);

        horizontalPaint.setColor(Color.RED);
        verticalPaint.setColor(Color.RED);
        this.indicatorPaintInner.setColor(Color.WHITE);
    }

    protected float getHorizontalDashGap() {
        return horizontalDashGap;
    }

    protected float getHorizontalDashWidth() {
        return horizontalDashWidth;
    }

    protected Paint getHorizontalPaint() {
        return horizontalPaint;
    }

    protected Paint getIndicatorPaintInner() {
        return indicatorPaintInner;
    }


    protected Paint getIndicatorPaintOuter() {
        return indicatorPaintOuter;
    }

    protected float getIndicatorRadius() {
        return indicatorRadius;
    }

    protected LabelDisplayProvider<Long> getLabelDisplayProvider() {
        return labelDisplayProvider;
    }

    protected float getLabelPadding() {
        return labelPadding;
    }

    protected Paint getLabelPaint() {
        return labelPaint;
    }

    protected float getVerticalDashGap() {
        return verticalDashGap;
    }

    protected float getVerticalDashWidth() {
        return verticalDashWidth;
    }

    protected Paint getVerticalPaint() {
        return verticalPaint;
    }

    protected boolean isShouldDraw() {
        return shouldDraw;
    }

    protected boolean isShouldDrawIndicator() {
        return shouldDrawIndicator;
    }

    protected boolean isShouldDrawLabel() {
        return shouldDrawLabel;
    }

    /**
     * Colours are Android colour ints passed straight to the paint.
     */
    public PropertyCrossAir setColorHorizontal(int color) {
        this.horizontalPaint.setColor(color);
        return this;
    }

    public PropertyCrossAir setColorVertical(int color) {
        this.verticalPaint.setColor(color);
        return this;
    }

    /**
     * The first argument is the dash width and the second is the gap.
     */
    public PropertyCrossAir setHorizontaşDashSize(float dashWidth, float dashGap) {
        this.horizontalDashWidth = dashWidth;
        this.horizontalDashGap = dashGap;
        return this;
    }

    public PropertyCrossAir setIndicatorBackColor(int color) {
        this.indicatorPaintInner.setColor(color);
        return this;
    }

    public PropertyCrossAir setIndicatorRadius(float indicatorRadius) {
        this.indicatorRadius = indicatorRadius;
        return this;
    }

    public PropertyCrossAir setIndicatorStrokeSize(float size) {
        this.indicatorPaintOuter.setStrokeWidth(size);
        return this;
    }

    public PropertyCrossAir setLabelDisplayProvider(LabelDisplayProvider<Long> labelDisplayProvider) {
        this.labelDisplayProvider = labelDisplayProvider;
        return this;
    }

    public PropertyCrossAir setLabelTextColor(int color) {
        this.labelPaint.setColor(color);
        return this;
    }

    /**
     * The size is in pixels, as Paint.setTextSize expects. No dp conversion is done.
     */
    public PropertyCrossAir setLabelTextSize(float textSize) {
        this.labelPaint.setTextSize(textSize);
        return this;
    }

    /**
     * False by default, like the indicator and label flags.
     */
    public PropertyCrossAir setShouldDraw(boolean shouldDraw) {
        this.shouldDraw = shouldDraw;
        return this;
    }

    public PropertyCrossAir setShouldDrawIndicator(boolean shouldDrawIndicator) {
        this.shouldDrawIndicator = shouldDrawIndicator;
        return this;
    }

    public PropertyCrossAir setShouldDrawLabel(boolean shouldDrawLabel) {
        this.shouldDrawLabel = shouldDrawLabel;
        return this;
    }

    public PropertyCrossAir setVerticalDashSize(float dashWidth, float dashGap) {
        this.verticalDashWidth = dashWidth;
        this.verticalDashGap = dashGap;
        return this;
    }

    public PropertyCrossAir setWidthVertical(float strokeSize) {
        this.verticalPaint.setStrokeWidth(strokeSize);
        return this;
    }

    public PropertyCrossAir setWithHorizontal(float strokeSize) {
        this.horizontalPaint.setStrokeWidth(strokeSize);
        return this;
    }
}
