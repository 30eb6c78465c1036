package theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

/**
 * The Class TextView.
 */
public class TextView extends AppCompatTextView implements ThemeAware {

    /**
     * Stays null until super() returns, because the helper takes this view.
     */
    private ThemeViewHelper themeHelper;

    /**
     * Instantiates a new text view.
     *
     * @param context the context
     */
    public TextView(Context context) {
        super(context);

        // Created after super() because the helper wraps this view.
        this.themeHelper = new ThemeViewHelper(this);
        // Null attributes mean the helper uses its own defaults for a text view created in code.
        themeHelper.readAttributes(null);
    }

    /**
     * Instantiates a new text view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    /**
     * Instantiates a new text view.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.themeHelper = new ThemeViewHelper(this);
        themeHelper.readAttributes(attrs);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.TextView#drawableStateChanged()
     */
    @Override
    protected void drawableStateChanged() {
        // The framework can call this from the superclass constructor, before themeHelper exists.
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

}
