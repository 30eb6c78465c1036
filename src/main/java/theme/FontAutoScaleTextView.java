/*
 * Adds theme support to the cv.FontAutoScaleTextView base. The constructors pair this view with a
 * ThemeViewHelper fed from its attribute set. drawableStateChanged forwards the current drawable
 * state to ViewUtilities.changeViewState only while the helper is compact, and getThemeAttributes
 * hands the helper out through ThemeAware.
 */
package theme;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

/**
 * The Class FontAutoScaleTextView.
 */
public class FontAutoScaleTextView extends cv.FontAutoScaleTextView implements ThemeAware {

    private ThemeViewHelper themeHelper;

    public FontAutoScaleTextView(final Context context) {
        super(context);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(null);
    }

    public FontAutoScaleTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    public FontAutoScaleTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.TextView#drawableStateChanged()
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // This guard is needed because the field is unassigned until the subclass constructor body
        // runs, and the superclass constructor may already fire a state change.
        if (this.themeHelper != null) {
            if (this.themeHelper.isCompact()) {
                ViewUtilities.changeViewState(this, getDrawableState());
            }
        }
    }

    @Override
    public ThemeViewHelper getThemeAttributes() {
        return themeHelper;
    }
}
