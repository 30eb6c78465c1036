/*
 * Draws one horizontal bar split into two coloured segments, each sized in proportion to its value
 * against a total, followed by a line of text. setValues supplies the numbers and the text.
 * Measuring and size changes record the view's size and derive default spacing as fractions of its
 * width. onDraw lays out the rectangles only when needed and then paints them. Nothing is drawn
 * until all three values, non-empty text and a size are present; -1 marks an unset value
 * throughout.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.customfont.CustomFontHelper;

import app.logging.DimensionUnit;

public class SingleBarView extends View {

    private Paint leftBarPaint;
    private int leftValue;
    private RectF leftBarRect;
    private Paint rightBarPaint;
    private RectF rightBarRect;
    private int rightValue;
    private boolean readyToDraw;
    private Paint textPaint;
    private RectF textRect;
    private int totalValue;
    /**
     * Stays -1 until the first measure or size change records the view's size.
     */
    private float totalWidth = -1;
    private float totalHeight = -1;
    private float usableWidth = -1;
    private float rightTextWidth = -1;
    private float textDividerWidth = -1;
    private float barDividerWidth = -1;
    private float minBarWidth = -1;
    private String text;
    /**
     * Each flag marks a spacing set by an attribute or a setter, so updateDefaults stops replacing
     * it with a fraction of the width.
     */
    private boolean rightTextWidthSet = false;
    private boolean textDividerWidthSet = false;
    private boolean barDividerWidthSet = false;
    private boolean minBarWidthSet = false;
    private boolean layoutDirty = false;

    public SingleBarView(Context context) {
        super(context);
        // With the values at -1, checkReady refuses to draw until setValues replaces all three.
        this.totalValue = -1;
        this.leftValue = -1;
        this.rightValue = -1;
        this.readyToDraw = false;
        this.layoutDirty = false;
        initAttributes(null);
    }

    private void initAttributes(AttributeSet attrs) {

        int leftBarColor = Color.RED;
        int rightBarColor = Color.GREEN;
        int textColor = Color.GRAY;
        // Text defaults to 12 sp, converted to pixels for this display.
        float textSize = DimensionUnit.SP.toFloatPixels(getContext(), 12);
        if (attrs != null) {

            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SingleBarView, 0, 0);
            try {
                leftBarColor = a.getColor(R.styleable.SingleBarView_sbv_left_color, Color.RED);
                rightBarColor = a.getColor(R.styleable.SingleBarView_sbv_right_color, Color.GREEN);
                textColor = a.getColor(R.styleable.SingleBarView_sbv_text_color, Color.GRAY);
                // -1 means the attribute is absent. Any other value, including 0, counts as set
                // and blocks the width-based default.
                barDividerWidth = a.getDimension(R.styleable.SingleBarView_sbv_bar_divider_width, -1f);
                if (barDividerWidth != -1)
                    barDividerWidthSet = true;
                // The attribute is read as whole pixels, and the 12 sp default is truncated to an
                // int to match.
                textSize = a.getDimensionPixelSize(R.styleable.SingleBarView_sbv_text_size, (int) textSize);
            } finally {
                a.recycle();
            }
        }

        leftBarRect = new RectF(0, 0, 0, 0);
        rightBarRect = new RectF(0, 0, 0, 0);
        textRect = new RectF(0, 0, 0, 0);

        leftBarPaint = new Paint();
        leftBarPaint.setAntiAlias(true);
        leftBarPaint.setColor(leftBarColor);
        leftBarPaint.setStyle(Paint.Style.FILL);

        rightBarPaint = new Paint();
        rightBarPaint.setAntiAlias(true);
        rightBarPaint.setColor(rightBarColor);
        rightBarPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();

        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);

        // The custom font is applied only outside the editor and when the helper exists; otherwise
        // the paint keeps its default typeface.
        if (!isInEditMode() && CustomFontHelper.getInstance() != null) {
            Typeface typeface = CustomFontHelper.getInstance().getTypeFace(getContext(), attrs);
            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);

        // Sample data so the layout editor shows bars: 2 and 6 out of a total of 12, with text.
        if (isInEditMode()) {
            this.totalValue = 12;
            this.leftValue = 2;
            this.rightValue = 6;
            this.text = "14.343";
        }
    }

    /**
     * readyToDraw is recomputed on every call, so later clearing the text or a value stops
     * drawing.
     */
    private void checkReady() {
        this.readyToDraw = false;
        // Ready requires all three values to be set, the text to be non-empty, and both size
        // fields to be known.
        if (this.totalValue != -1 && this.leftValue != -1 && this.rightValue != -1) {
            if (this.text != null && this.text.length() > 0 && this.totalWidth != -1 && this.totalHeight != -1) {
                this.readyToDraw = true;
            }
        }
    }

    /**
     * Re-reads the size and derives any spacing not set explicitly. For a view 500 px wide this
     * gives a text area of 100, a bar divider of 15, a text divider of 20 and a minimum bar of 5.
     * It then forces the next draw to recompute the rectangles.
     */
    private void updateDefaults() {

        // Before the first layout these are 0, which still counts as a known size. onSizeChanged
        // runs again once the real size is laid out.
        this.totalWidth = getWidth();
        this.totalHeight = getHeight();

        if (!this.rightTextWidthSet) {
            this.rightTextWidth = (float) (this.totalWidth * 0.2);
        }
        if (!this.barDividerWidthSet) {
            this.barDividerWidth = (float) (this.totalWidth * 0.03);
        }
        if (!this.textDividerWidthSet) {
            this.textDividerWidth = (float) (this.totalWidth * 0.04);
        }
        if (!this.minBarWidthSet) {
            this.minBarWidth = (float) (this.totalWidth * 0.01);
        }

        this.checkReady();
        this.layoutDirty = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // The rectangles are created in initAttributes, so in practice this stops drawing only
        // while the view is not ready.
        if (!this.readyToDraw || this.leftBarRect == null || this.rightBarRect == null || this.textRect == null)
            return;

        layoutBars();
        canvas.drawRect(this.leftBarRect, this.leftBarPaint);
        canvas.drawRect(this.rightBarRect, this.rightBarPaint);
        // The baseline is chosen so the glyphs sit centred in textRect. Ascent is negative, so
        // with ascent -10 and descent 3 the baseline falls at centerY + 3.5.
        canvas.drawText(this.text, this.textRect.left, this.textRect.centerY() - ((this.textPaint.descent() + this.textPaint.ascent()) / 2.0f), this.textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputing on every measure keeps the derived spacing in step with the width.
        updateDefaults();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateDefaults();
    }

    public void setBarDividerWidth(int barDividerWidth) {
        // Converts dp to pixels and marks the value as set, so a later size change keeps it. The
        // change takes effect at the next layout of the bars.
        this.barDividerWidth = DimensionUnit.DP.toFloatPixels(getContext(), barDividerWidth);
        this.layoutDirty = false;
        this.barDividerWidthSet = true;
    }

    public void setFont(String font) {
        // Looks the typeface up by name through the shared font helper.
        Typeface tf = CustomFontHelper.getInstance().getTypeFace(getContext(), font);
        this.textPaint.setTypeface(tf);
    }

    public void setLeftBarColor(int color) {
        this.leftBarPaint.setColor(color);
    }

    public void setMinBarWidth(int minBarWidth) {
        // A nonzero value whose proportional width falls below this is widened to it.
        this.minBarWidth = DimensionUnit.DP.toFloatPixels(getContext(), minBarWidth);
        this.layoutDirty = false;
        this.minBarWidthSet = true;
    }

    public void setRightBarColor(int color) {
        this.rightBarPaint.setColor(color);
    }

    public void setRightTextWidth(int rightTextWidth) {
        this.rightTextWidth = DimensionUnit.DP.toFloatPixels(getContext(), rightTextWidth);
        this.layoutDirty = false;
        this.rightTextWidthSet = true;
    }

    public void setRightTextWidthFromValue(String value) {
        // The width is measured with the paint's current size and typeface, so set those first;
        // changing them later does not update this width.
        this.rightTextWidth = this.textPaint.measureText(value, 0, value.length());
        this.layoutDirty = false;
        this.rightTextWidthSet = true;
    }

    public void setTextAlign(Paint.Align align) {
        this.textPaint.setTextAlign(align);
    }

    public void setTextColor(int color) {
        this.textPaint.setColor(color);
    }

    public void setTextDividerWidth(int textDividerWidth) {
        this.textDividerWidth = DimensionUnit.DP.toFloatPixels(getContext(), textDividerWidth);
        this.layoutDirty = false;
        this.textDividerWidthSet = true;
    }

    public void setTextSize(int textSize) {
        // Converts sp to pixels, so the size follows the user's font scale.
        this.textPaint.setTextSize(DimensionUnit.SP.toFloatPixels(getContext(), textSize));
    }

    public void setTextTypeface(Typeface typeface) {
        this.textPaint.setTypeface(typeface);
    }

    public SingleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.totalValue = -1;
        this.leftValue = -1;
        this.rightValue = -1;
        this.readyToDraw = false;
        this.layoutDirty = false;
        initAttributes(attrs);
    }

    // layoutDirty is true once the rects match the current values; setters reset it to force a re-layout
    private void layoutBars() {
        // Usable width is the total minus the text area, the text divider, one bar divider and
        // horizontal padding. Each bar gets value/total of it. For example, with total 12, left 2,
        // right 6 and 360 px usable, the bars are 60 and 180 px, and the other 120 px stay empty
        // because left + right is less than total.
        if (!this.layoutDirty && this.totalValue != -1 && this.leftValue != -1 && this.rightValue != -1) {
            this.usableWidth = this.totalWidth - this.rightTextWidth - this.textDividerWidth - this.barDividerWidth - ((float) getPaddingLeft()) - ((float) getPaddingRight());
            float leftBarWidth = this.leftValue != 0 ? (((float) this.leftValue) * this.usableWidth) / ((float) this.totalValue) : 0.0f;
            float rightBarWidth = this.rightValue != 0 ? (((float) this.rightValue) * this.usableWidth) / ((float) this.totalValue) : 0.0f;
            // A zero value stays at zero width, while a small nonzero value is raised to
            // minBarWidth so it remains visible.
            if (leftBarWidth < this.minBarWidth && this.leftValue != 0)
                leftBarWidth = this.minBarWidth;
            if (rightBarWidth < this.minBarWidth && this.rightValue != 0)
                rightBarWidth = this.minBarWidth;
            this.leftBarRect.left = (float) getPaddingLeft();
            this.leftBarRect.right = this.leftBarRect.left + leftBarWidth;
            this.leftBarRect.top = (float) getPaddingTop();
            this.leftBarRect.bottom = this.totalHeight - ((float) getPaddingBottom());
            this.rightBarRect.left = this.leftBarRect.right;
            // The divider is added only when both segments have width. If the left value is 0, the
            // right bar starts at the left padding edge.
            if (leftBarWidth != 0.0f && rightBarWidth != 0.0f)
                this.rightBarRect.left += this.barDividerWidth;
            this.rightBarRect.right = this.rightBarRect.left + rightBarWidth;
            this.rightBarRect.top = (float) getPaddingTop();
            this.rightBarRect.bottom = this.totalHeight - ((float) getPaddingBottom());
            // The text follows the end of the right bar plus the divider, so its position moves
            // with the values rather than sitting in a fixed column.
            this.textRect.left = this.rightBarRect.right + this.textDividerWidth;
            this.textRect.right = this.totalWidth - ((float) getPaddingRight());
            this.textRect.top = (float) getPaddingTop();
            this.textRect.bottom = this.totalHeight - ((float) getPaddingBottom());
            this.layoutDirty = true;
        }
    }

    public SingleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.totalValue = -1;
        this.leftValue = -1;
        this.rightValue = -1;
        this.readyToDraw = false;
        this.layoutDirty = false;
        initAttributes(attrs);
    }

    /**
     * Passing -1 for any value, or null or empty text, turns drawing off, because readiness is
     * recomputed here.
     */
    public void setValues(int total, int left, int right, String text) {
        this.totalValue = total;
        this.leftValue = left;
        this.rightValue = right;
        this.text = text;
        this.checkReady();
        this.layoutDirty = false;
    }
}
