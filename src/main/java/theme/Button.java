package theme;

import androidx.appcompat.widget.AppCompatButton;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

/**
 * The Class Button.
 */
public class Button extends AppCompatButton implements ThemeAware {

    private ThemeViewHelper themeHelper;

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.TextView#drawableStateChanged()
     */
    @Override
    protected void drawableStateChanged() {
        // This can run from inside the superclass constructor, before themeHelper is assigned, so
        // the null check below is required.
        super.drawableStateChanged();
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
