/*
 * A plain View with theme support. The constructors create a ThemeViewHelper for this view and let
 * it read the attribute set. drawableStateChanged passes the current state to
 * ViewUtilities.changeViewState when the helper is compact, and getThemeAttributes exposes the
 * helper.
 */
package theme;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

public class View extends android.view.View implements ThemeAware {
    private ThemeViewHelper themeHelper;

    public View(final Context context) {
        super(context);
        this.themeHelper = new ThemeViewHelper(this);
        // A view made from code has no attribute set, so the helper reads null.
        this.themeHelper.readAttributes(null);
    }

    public View(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    public View(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View#drawableStateChanged()
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Checked because a state change raised while the superclass constructor runs arrives
        // before the field is assigned.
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
