/*
 * Text view that passes its drawable state to ViewUtilities.changeViewState only while touchable,
 * and copies its text into the content description. touchable starts false and is turned on by the
 * isTouchable attribute, by setOnClickListener or by setTouchable. A true isStrikeThru attribute
 * adds strike-through to the paint flags at construction.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.ViewUtilities;

public class TouchableTextView extends TextView {
    private boolean touchable = false;
    private boolean strikeThrough = false;

    public TouchableTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }


    /**
     * Reads two separate styleables and recycles each array before the next is obtained; both
     * defaults are the current false field values.
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Touchable, 0, 0);
            touchable = arr.getBoolean(R.styleable.Touchable_isTouchable, touchable);
            arr.recycle();

            arr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.StrikeThru, 0, 0);
            strikeThrough = arr.getBoolean(R.styleable.StrikeThru_isStrikeThru, strikeThrough);
            arr.recycle();
            if (strikeThrough) {
                // The flag is ORed in, so other paint flags are kept.
                this.setPaintFlags(this.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (touchable) {
            ViewUtilities.changeViewState(this, getDrawableState());
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Any call, even with a null listener, makes the view touchable; setTouchable(false)
        // afterwards turns it off again.
        touchable = true;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The content description follows each text passed through this overload.
        setContentDescription(text);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public TouchableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TouchableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TouchableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }
}
