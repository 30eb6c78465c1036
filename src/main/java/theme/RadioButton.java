/*
 * Themed radio button on top of AppCompatRadioButton. Every constructor builds a ThemeViewHelper
 * from the given attributes. After the superclass handles a drawable state change, the resulting
 * state array is passed to ViewUtilities.changeViewState if the helper is compact.
 */
package theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

public class RadioButton extends AppCompatRadioButton implements ThemeAware {

    private ThemeViewHelper themeHelper;

    public RadioButton(final Context context) {
        super(context);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(null);
    }

    public RadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    public RadioButton(final Context context, final AttributeSet attrs, final int defStyle) {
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
        // Platform handling runs first; the theme relay below is added to it, not a replacement
        // for it.
        super.drawableStateChanged();
        // This guards the case where the superclass constructor raises a state change before
        // themeHelper is set.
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
