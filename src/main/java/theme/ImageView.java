/*
 * Gives AppCompatImageView a ThemeViewHelper so theming code can reach it via getThemeAttributes.
 * The helper is created in each constructor after super() and reads the attributes. Afterwards,
 * drawable state updates are forwarded to ViewUtilities whenever the helper is in compact mode.
 */
package theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

public class ImageView extends AppCompatImageView implements ThemeAware {
    private ThemeViewHelper themeHelper;

    public ImageView(final Context context) {
        super(context);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(null);
    }

    public ImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        // The inflated attributes reach the helper only after the superclass constructor has
        // processed them.
        this.themeHelper.readAttributes(attrs);
    }

    public ImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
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
        // The null check covers the window before the constructor body assigns the helper, when
        // the superclass may already report a state change.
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
