/*
 * A RelativeLayout that takes part in theming through ThemeAware. Each constructor attaches a
 * fresh ThemeViewHelper to the layout and has it read the attributes, or null when the layout is
 * created in code. State changes then go to ViewUtilities.changeViewState while the helper is
 * compact.
 */
package theme;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

/**
 * The Class RelativeLayout.
 */
public class RelativeLayout extends android.widget.RelativeLayout implements ThemeAware {

    private ThemeViewHelper themeHelper;

    public RelativeLayout(final Context context) {
        super(context);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(null);
    }

    public RelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    public RelativeLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.ViewGroup#drawableStateChanged()
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // themeHelper is set only once the constructor body runs, so a call made during superclass
        // construction falls through here without effect.
        if (this.themeHelper != null) {
            if (this.themeHelper.isCompact()) {
                ViewUtilities.changeViewState(this, getDrawableState());
            }
        }
    }

    @Override
    public ThemeViewHelper getThemeAttributes() {
        // Returns the field's own reference, so callers share the helper's state with this layout.
        return themeHelper;
    }
}
