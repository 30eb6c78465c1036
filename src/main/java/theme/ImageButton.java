/*
 * Themed image button built on AppCompatImageButton. Construction creates one ThemeViewHelper per
 * view and passes it the attribute set, or null when the button is made from code. On each
 * drawable state change the view's state array goes to ViewUtilities.changeViewState, but only
 * when the helper is compact.
 */
package theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

/**
 * The Class ImageButton.
 */
public class ImageButton extends AppCompatImageButton implements ThemeAware {

    private ThemeViewHelper themeHelper;

    public ImageButton(final Context context) {
        super(context);
        this.themeHelper = new ThemeViewHelper(this);
        // No XML is involved on this path, so the helper gets a null attribute set.
        this.themeHelper.readAttributes(null);
    }

    public ImageButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    public ImageButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ImageView#drawableStateChanged()
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The field is null until the constructor body assigns it, so a state change raised during
        // superclass construction is ignored here.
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
