package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.mirovel.android.core.view.ViewUtilities;

/**
 * Image button that passes every drawable state change to ViewUtilities.changeViewState.
 */
public class TouchableImageButton extends AppCompatImageButton {
    public TouchableImageButton(Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        ViewUtilities.changeViewState(this, getDrawableState());
    }

    public TouchableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
