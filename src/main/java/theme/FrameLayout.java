/*
 * A FrameLayout that applies theme attributes. Whichever constructor runs, it creates a
 * ThemeViewHelper bound to this layout and lets it read the inflated attributes. It then mirrors
 * drawable state changes into ViewUtilities.changeViewState while the helper says compact.
 */
package theme;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

/**
 * The Class FrameLayout.
 */
public class FrameLayout extends android.widget.FrameLayout implements ThemeAware {
    private ThemeViewHelper themeHelper;

    public FrameLayout(final Context context) {
        super(context);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(null);
    }

    public FrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    public FrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // Skipped while themeHelper is null, which is the case for any state change the superclass
        // constructor raises before the field assignment.
        if (this.themeHelper != null) {
            if (this.themeHelper.isCompact()) {
                ViewUtilities.changeViewState(this, getDrawableState());
            }
        }
    }

    @Override
    public ThemeViewHelper getThemeAttributes() {
        // Returns the one helper built during construction; nothing here replaces it afterwards.
        return themeHelper;
    }
}
