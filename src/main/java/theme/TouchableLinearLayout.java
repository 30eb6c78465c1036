package theme;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

/**
 * The Class TouchableLinearLayout.
 */
public class TouchableLinearLayout extends cv.TouchableLinearLayout implements ThemeAware {
    /**
     * Stays null until the superclass constructor returns. Unlike its sibling classes, this class
     * does not override drawableStateChanged to apply the compact state.
     */
    private ThemeViewHelper themeHelper;

    /**
     * Instantiates a new touchable linear layout.
     *
     * @param context
     *            the context
     */
    public TouchableLinearLayout(Context context) {
        super(context);

        // The helper is created after super() because it needs this layout.
        this.themeHelper = new ThemeViewHelper(this);
        // Null attributes mean the helper uses its own defaults when the layout is built in code.
        themeHelper.readAttributes(null);
    }

    /**
     * Instantiates a new touchable linear layout.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public TouchableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
    }

    /**
     * Instantiates a new touchable linear layout.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     * @param defStyle
     *            the def style
     */
    public TouchableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.themeHelper = new ThemeViewHelper(this);
        themeHelper.readAttributes(attrs);
    }

    @Override
    public ThemeViewHelper getThemeAttributes() {
        // Returns null only if it is called from within the superclass constructor.
        return themeHelper;
    }


}
