package theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

/**
 * The Class CheckBox.
 */
public class CheckBox extends AppCompatCheckBox implements ThemeAware {

    /**
     * Stays null while the superclass constructor runs; it is set only after super() returns.
     */
    private ThemeViewHelper themeHelper;

    /**
     * Instantiates a new check box.
     *
     * @param context the context
     */
    public CheckBox(Context context) {
        super(context);
        // The helper is built after super() because it takes this view, and it reads no XML
        // attributes when the view is created in code.
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(null);
    }

    /**
     * Instantiates a new check box.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    /**
     * Instantiates a new check box.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public CheckBox(Context context, AttributeSet attrs, int defStyle) {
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
        // The framework can call this while the superclass constructor is still running, before
        // themeHelper exists, which is why the helper is null-checked.
        super.drawableStateChanged();
        if (this.themeHelper != null) {
            if (this.themeHelper.isCompact()) {
                ViewUtilities.changeViewState(this, getDrawableState());
            }
        }
    }

    /**
     * Returns null only if this is called from within the superclass constructor.
     */
    @Override
    public ThemeViewHelper getThemeAttributes() {
        return themeHelper;
    }
}
