/*
 * A LinearLayout variant that owns a ThemeViewHelper. The three constructors share one sequence:
 * run the platform constructor, create the helper around this layout, then let it read the
 * attribute set. drawableStateChanged then relays getDrawableState() to
 * ViewUtilities.changeViewState when the helper reports compact.
 */
package theme;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

/**
 * The Class LinearLayout.
 */
public class LinearLayout extends android.widget.LinearLayout implements ThemeAware {

    private ThemeViewHelper themeHelper;

    public LinearLayout(final Context context) {
        super(context);
        this.themeHelper = new ThemeViewHelper(this);
        // Null stands for no inflated attributes when the layout is made in code.
        this.themeHelper.readAttributes(null);
    }

    public LinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    public LinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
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
        // Without this check, a state change fired from inside the superclass constructor would
        // dereference the still-unassigned field.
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
