package theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

/**
 * The Class EditText.
 */
public class EditText extends AppCompatEditText implements ThemeAware {

    /**
     * Stays null until super() returns, because the helper takes this view.
     */
    private ThemeViewHelper themeHelper;

    /**
     * Instantiates a new edit text.
     *
     * @param context the context
     */
    public EditText(Context context) {
        super(context);
        // Passing null attributes means the helper uses its own defaults for a view created in
        // code.
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(null);
    }

    /**
     * Instantiates a new edit text.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    /**
     * Instantiates a new edit text.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public EditText(Context context, AttributeSet attrs, int defStyle) {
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
        // The framework can call this from the superclass constructor, before themeHelper is set,
        // so the null check must stay.
        super.drawableStateChanged();
        if (this.themeHelper != null) {
            if (this.themeHelper.isCompact()) {
                ViewUtilities.changeViewState(this, getDrawableState());
            }
        }
    }

    /**
     * Returns null only if this is called during the superclass constructor.
     */
    @Override
    public ThemeViewHelper getThemeAttributes() {
        return themeHelper;
    }
}
