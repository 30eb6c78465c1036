/*
 * Hands every drawable state change of an edit text, after the superclass has updated it, to
 * ViewUtilities.changeViewStateOnlyDisabled; nothing else is added.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirovel.android.core.view.ViewUtilities;

public class TouchableEditText extends AppCompatEditText {
    public TouchableEditText(Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Uses the disabled-only variant, where the button and the layouts in this package call
        // changeViewState.
        ViewUtilities.changeViewStateOnlyDisabled(this, getDrawableState());
    }

    public TouchableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
