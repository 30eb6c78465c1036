/*
 * A FontTextView that shrinks its text size until one line of text fits the width left after
 * padding and compound drawables. The size found at construction is the upper bound and
 * minTextSize, 10px by default, is the lower. Fitting runs when the width changes and when the
 * text changes.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.mirovel.android.core.view.R;

public class FontAutoScaleTextView extends FontTextView {
    private float maxTextSize;
    private float minTextSize;
    /**
     * The last text passed to fitText; onTextChanged skips refitting when the new text equals it.
     */
    private String text;
    private Paint textPaint;

    public FontAutoScaleTextView(Context context) {
        this(context, null);
    }

    public FontAutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoScaleTextViewStyle);
    }

    public FontAutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.textPaint = new Paint();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyleAttr, 0);
        this.minTextSize = a.getDimension(R.styleable.AutoScaleTextView_minTextSize, 10.0f);
        a.recycle();
        // Captured once, so each fit restarts from the original size rather than the last shrunk
        // one.
        this.maxTextSize = getTextSize();
    }

    private void fitText(String text, int textViewWidth) {
        this.text = text;
        // A zero width before layout, or empty text, leaves the size alone; onSizeChanged refits
        // once a width exists.
        if (textViewWidth > 0 && text != null && text.length() != 0) {
            int drawableWidth = 0;
            int leftDrawableWidth = 0 + (getCompoundDrawables()[0] != null ? getCompoundDrawables()[0].getIntrinsicWidth() : 0);
            if (getCompoundDrawables()[2] != null) {
                drawableWidth = 0 + getCompoundDrawables()[2].getIntrinsicWidth();
            }
            int drawablePadding = 0 + (getCompoundDrawables()[0] != null ? getCompoundDrawablePadding() : 0);
            if (getCompoundDrawables()[2] != null) {
                drawablePadding += getCompoundDrawablePadding();
            }
            // Example: 200 wide with 10 padding on each side and a 24px left drawable with 8px
            // drawable padding gives 200 - 20 - 24 - 8 = 148.
            textViewWidth = ((textViewWidth - getPaddingLeft()) - getPaddingRight()) - leftDrawableWidth;
            textViewWidth -= drawableWidth;
            textViewWidth -= drawablePadding;
            // Measures with a copy of the view's paint so trial sizes never touch the real paint.
            this.textPaint.set(getPaint());
            float targetTextSize = this.maxTextSize;
            while (targetTextSize >= this.minTextSize) {
                this.textPaint.setTextSize(targetTextSize);
                if (this.textPaint.measureText(text) < ((float) textViewWidth)) {
                    break;
                }
                targetTextSize -= 1.0f;
            }
            // Unit 0 is pixels, matching getTextSize and the dimension read for minTextSize.
            setTextSize(0, targetTextSize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            fitText(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (text != null && !text.equals(this.text)) {
            fitText(text.toString(), getWidth());
        }
    }

    /**
     * Does not refit; the new floor applies from the next fit.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
    }
}
