/*
 * Tints an image view by its drawable state with a source-in color filter, using one color each
 * for disabled, pressed, selected and standard, read from XML attributes. A value of -1 means no
 * color, and then the filter is cleared. On every drawable state change the first matching branch
 * picks the color and the alpha. A disabled view shows disabledAlpha; other states restore
 * currentAlpha, which the setAlpha override keeps as the last alpha given to the view.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.ViewUtilities;

public class TintImageView extends AppCompatImageView {
    /**
     * -1 marks a tint that is not set.
     */
    private int standardTint = -1;
    private int pressedTint = -1;
    private int selectedTint = -1;
    private int disabledTint = -1;
    private float disabledAlpha = 1;
    private float currentAlpha = 1;

    public TintImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    /**
     * Attributes are read only when an attribute set is given, and missing ones stay -1.
     * currentAlpha is then captured from the view, and disabledAlpha falls back to it, so without
     * timDisabledAlpha a disabled view keeps its normal alpha.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintImageView, 0, 0);
            standardTint = arr.getColor(R.styleable.TintImageView_timStandartTint, -1);
            pressedTint = arr.getColor(R.styleable.TintImageView_timPressedTint, -1);
            selectedTint = arr.getColor(R.styleable.TintImageView_timSelectedTint, -1);
            disabledTint = arr.getColor(R.styleable.TintImageView_timDisabledTint, -1);
            disabledAlpha = arr.getFloat(R.styleable.TintImageView_timDisabledAlpha, -1);
            arr.recycle();
            applyFallbackTints();
        }
        currentAlpha = getAlpha();
        if (disabledAlpha == -1) {
            disabledAlpha = currentAlpha;
        }
    }

    /**
     * Fills unset tints from related ones: pressed and selected copy each other when only one is
     * set, and disabled copies standard. Example: with only timSelectedTint given, pressedTint
     * gets the same color, and disabledTint stays -1 if standard is also unset.
     */
    private void applyFallbackTints() {
        if (selectedTint != -1 && pressedTint == -1) {
            pressedTint = selectedTint;
        }
        if (selectedTint == -1 && pressedTint != -1) {
            selectedTint = pressedTint;
        }
        if (disabledTint == -1 && standardTint != -1) {
            disabledTint = standardTint;
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (Build.VERSION.SDK_INT > 10) {
            boolean[] states = ViewUtilities.findState(getDrawableState());
            // When the first flag from ViewUtilities.findState is false, the disabled look
            // applies; otherwise flags 1 and 2 are tested in that order, so pressed wins over
            // selected.
            if (!states[0]) {
                if (disabledTint != -1) {
                    setColorFilter(disabledTint, PorterDuff.Mode.SRC_IN);
                } else {
                    clearColorFilter();
                }
                // bypass the override so the enabled alpha is kept
                super.setAlpha(disabledAlpha);
            } else if (states[1]) {
                if (pressedTint != -1) {
                    setColorFilter(pressedTint, PorterDuff.Mode.SRC_IN);
                } else {
                    clearColorFilter();
                }
                // Goes through the override, which stores currentAlpha back into itself and so
                // leaves it unchanged.
                setAlpha(currentAlpha);
            } else if (states[2]) {
                if (selectedTint != -1) {
                    setColorFilter(selectedTint, PorterDuff.Mode.SRC_IN);
                } else {
                    clearColorFilter();
                }
                setAlpha(currentAlpha);
            } else {
                if (standardTint != -1) {
                    setColorFilter(standardTint, PorterDuff.Mode.SRC_IN);
                }
                else {
                    clearColorFilter();
                }
                setAlpha(currentAlpha);
            }

        }
    }

    @Override
    public void setAlpha(float alpha) {
        // Any alpha set from outside becomes the value restored when the view leaves the disabled
        // branch.
        currentAlpha = alpha;
        if (disabledAlpha == -1) {
            disabledAlpha = currentAlpha;
        }
        super.setAlpha(alpha);
    }

    /**
     * Takes a color resource id, resolves it to a color and passes that on.
     */
    public void setTintColorStandart(int value) {
        setTintColorStandartColor(this.getContext().getResources().getColor(value));
    }

    public void setTintColorStandartColor(int value) {
        standardTint = value;
        // Fallbacks are recomputed so that an unset disabled tint picks up the new standard color,
        // and the state logic reruns so the view repaints at once.
        applyFallbackTints();
        drawableStateChanged();
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
}
