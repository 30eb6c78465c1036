/*
 * Relative layout that passes its drawable state to ViewUtilities.changeViewState while touchable
 * is true, and whose setContentEnabled enables the layout first and then hands the value to
 * ViewUtilities.changeContentEnabled. Every constructor reads the isTouchable attribute, which
 * defaults to true, after the superclass setup, and setIsTouchable can change the flag later.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.TouchableGroup;
import com.mirovel.android.core.view.ViewUtilities;

public class TouchableRelativeLayout extends RelativeLayout  implements TouchableGroup {
    /**
     * Stays true when the code-only constructor is used, because no attributes are read then.
     */
    private boolean touchable = true;

    public TouchableRelativeLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    protected void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Touchable, 0, 0);
            touchable = arr.getBoolean(R.styleable.Touchable_isTouchable, true);
            arr.recycle();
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
    public void setContentEnabled(boolean enabled) {
        // The layout's own enabled state is updated before its content is handled.
        setEnabled(enabled);
        ViewUtilities.changeContentEnabled(this, enabled);
    }

    @Override
    public void setIsTouchable(boolean istouchable) {
        // Takes effect at the next drawable state change; nothing is refreshed here.
        this.touchable = istouchable;
    }

    public TouchableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TouchableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Only usable at API level 21 and above, where RelativeLayout has the four-argument
     * constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TouchableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }
}
