/*
 * Draws one filled, anti-aliased circle centred in the view. The colour comes from an XML
 * attribute, which defaults to a fixed yellow, or later from setColor. The padding is 5 scaled
 * pixels per side unless the noPadding attribute is true. onSizeChanged stores the view size, and
 * onDraw fits the circle to the smaller side minus that padding.
 */
package com.mirovel.android.vakifbank.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mirovel.android.vakifbank.Styleable;

public class CircleView extends View {

    /**
     * Zero until the first onSizeChanged; onDraw reads only these cached values, not getWidth or
     * getHeight.
     */
    private float width;
    private float height;

    private Paint paint;
    private int color;
    /**
     * In pixels; for example a scaledDensity of 3 gives 15 px on each side.
     */
    private float padding = 0.0f;
    private boolean noPadding;

    public CircleView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(attrs);
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // noPadding is known here only because readAttributes ran at the start of init.
        if (!noPadding) {
            padding = 5.0f * context.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float radius;
        float doublePadding = padding * 2;
        // Example: a 200x100 view with 15 px padding takes the else branch, giving radius (100 -
        // 30) / 2 = 35 at centre (100, 50).
        if (height >= width) {
            radius = (width - doublePadding) / 2.0f;
        } else {
            radius = (height - doublePadding) / 2.0f;
        }
        float centerX = width / 2.0f;
        float centerY = height / 2.0f;
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;
    }

    /**
     * Changes only the paint, not the color field. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, and invalidate schedules a redraw
     * with the new colour.
     */
    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void readAttributes(AttributeSet attrs) {

        this.color = Color.parseColor("#fecc00");

        if (attrs != null) {
            // In the Styleable.CircleView array, index 0 is the colour and index 1 is the
            // noPadding flag. The TypedArray is recycled in the finally block even if a read
            // throws.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, Styleable.CircleView, 0, 0);

            try {
                this.color = typedArray.getColor(0, this.color);
                this.noPadding = typedArray.getBoolean(1, false);

            } finally {
                typedArray.recycle();
            }
        }
    }

}
