/*
 * Wraps the AppCompat button so it carries a ThemeViewHelper. Each public constructor builds the
 * helper over this view and hands it the XML attributes. After that, drawable state changes are
 * pushed to ViewUtilities while the helper reports compact. Other code reaches the helper through
 * getThemeAttributes.
 */
package theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

/**
 * The Class Button.
 */
public class Button extends AppCompatButton implements ThemeAware {

    private ThemeViewHelper themeHelper;

    public Button(Context context) {
        super(context);
        // The helper is built after super() because it takes this view.
        this.themeHelper = new ThemeViewHelper(this);
        // A button built from code has no attribute set, so the helper reads null instead of XML
        // attributes.
        this.themeHelper.readAttributes(null);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
        // The field is still null if the superclass constructor triggers this override, and it
        // stays null after the protected no-argument constructor, so this check keeps the helper
        // from being dereferenced in either case.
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

    // No theme helper is created here, so getThemeAttributes() returns null.
    protected Button() {
        super(null);
    }
}
