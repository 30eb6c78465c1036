/*
 * Custom view that draws a filled pie in the largest centred square, then covers its centre with a
 * circle so the pie appears as a ring. It writes each slice's text midway along that slice's arc.
 * Setters only store data and invalidate. onDraw recomputes all geometry from the current size and
 * data on each frame. animateForward scales every sweep by one shared progress factor.
 */
package com.mirovel.android.core.view.piechartwithtext;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring chart: each slice is sized by its pie value and labelled with its text; the middle circle
 * has its own colour and text.
 */
public class PieChartWithTextView<T> extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Never null, because setDataSet replaces null with an empty list, so onDraw iterates without
     * checks. The given list is kept by reference, not copied, so later changes to it appear on
     * the next draw.
     */
    private List<PieChartItem<T>> dataSet = new ArrayList<>();
    private String middleText;
    private int middleColor = Color.TRANSPARENT;
    /**
     * Fraction from 0 to 1 that scales every slice's sweep. It starts at 1, so the chart is drawn
     * in full before any animation runs.
     */
    private float progress = 1f;

    public PieChartWithTextView(Context context) {
        super(context);
    }

    public PieChartWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChartWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMiddleText(String middleText) {
        this.middleText = middleText;
        invalidate();
    }

    public void setMiddleColor(int middleColor) {
        this.middleColor = middleColor;
        invalidate();
    }

    public void setDataSet(List<PieChartItem<T>> dataSet) {
        this.dataSet = dataSet != null ? dataSet : new ArrayList<>();
        invalidate();
    }

    /**
     * Draws the slices growing from zero to their full sweep.
     */
    public void animateForward() {
        // Each call restarts the animation from 0 and runs it over 600 ms. Progress ends at 1, so
        // later redraws stay full.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the shorter side so the ring fits inside the view. Before layout this is zero, and
        // nothing is drawn.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0;
        for (PieChartItem<T> item : dataSet) {
            // Negative pie values count as zero here and in the sweep below, so they neither
            // reduce the total nor draw a slice.
            total += Math.max(0, item.getValueProvider().getPieValue());
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The label size grows with the ring: a 200px-wide view gives a radius of 100 and 12.5px
        // text.
        textPaint.setTextSize(radius / 8f);
        // drawArc measures angles clockwise from 3 o'clock, so -90 makes the first slice start at
        // 12 o'clock.
        float start = -90;
        for (PieChartItem<T> item : dataSet) {
            // Example: values 1 and 3 give a total of 4. At progress 1 the sweeps are 90 and 270
            // degrees; at progress 0.5 they are 45 and 135, and the slices cover half a turn. If
            // the total is 0, every sweep is 0 and no division happens.
            float sweep = total > 0 ? 360f * Math.max(0, item.getValueProvider().getPieValue()) / total * progress : 0;
            slicePaint.setColor(item.getColor());
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            String text = item.getValueProvider().getText();
            // Empty text and zero-width slices get no label.
            if (text != null && text.length() > 0 && sweep > 0) {
                double angle = Math.toRadians(start + sweep / 2);
                textPaint.setColor(Color.BLACK);
                // The label goes along the slice's middle angle at 0.78 of the radius. That is
                // beyond the middle circle's 0.55 radius, so it lands on the visible ring. Because
                // the text is centre-aligned, x is the text's centre and y is its baseline.
                canvas.drawText(text, cx + (float) Math.cos(angle) * radius * 0.78f,
                        cy + (float) Math.sin(angle) * radius * 0.78f, textPaint);
            }
            start += sweep;
        }
        // Drawn after the slices so it covers their centre. The default transparent colour leaves
        // the full pie visible.
        slicePaint.setColor(middleColor);
        canvas.drawCircle(cx, cy, radius * 0.55f, slicePaint);
        if (middleText != null) {
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(radius / 6f);
            // Adding a third of the text size to the baseline moves the text down, so it sits
            // roughly centred on cy.
            canvas.drawText(middleText, cx, cy + textPaint.getTextSize() / 3, textPaint);
        }
    }
}
