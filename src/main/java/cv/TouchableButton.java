/*
 * Hands every drawable state change of a button, after the superclass has updated it, to
 * ViewUtilities.changeViewState along with the current drawable state; the constructors only pass
 * through to Button.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.mirovel.android.core.view.ViewUtilities;

public class TouchableButton extends Button {
    public TouchableButton(Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        ViewUtilities.changeViewState(this, getDrawableState());
    }

    public TouchableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument constructor is marked for Lollipop, the API level at which Button gained
     * it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TouchableButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
