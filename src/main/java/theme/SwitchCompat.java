/*
 * Themed switch that also fades its thumb. Construction sets up a ThemeViewHelper from the
 * attributes and makes the switch clickable, and drawable state changes reach ViewUtilities while
 * the helper is compact. The public scale field drives onDraw, which sets a thumb alpha only for
 * values strictly between 0 and 1.
 */
package theme;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.mirovel.android.core.view.ViewUtilities;
import com.mirovel.android.vakifbank.theme.ThemeAware;
import com.mirovel.android.vakifbank.theme.ThemeViewHelper;

public class SwitchCompat extends androidx.appcompat.widget.SwitchCompat implements ThemeAware {
    private ThemeViewHelper themeHelper;

    public float scale = 1f;

    public SwitchCompat(final Context context) {
        super(context);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(null);
        // Clickable is forced on in every constructor, after the helper has read the attributes.
        setClickable(true);
    }

    public SwitchCompat(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
        setClickable(true);
    }

    public SwitchCompat(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.themeHelper = new ThemeViewHelper(this);
        this.themeHelper.readAttributes(attrs);
        setClickable(true);
    }

    @Override
    protected void drawableStateChanged() {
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

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Fade the thumb according to its position along the track while partially scaled.
        if (scale < 1f && scale > 0f) {
            // left is the thumb's left edge. track holds the thumb's own width and right holds the
            // track's width, so right - track is how far the thumb can travel. A missing drawable
            // counts as 0.
            int left = (getThumbDrawable() == null) ? 0 : getThumbDrawable().getBounds().left;
            int track = (getThumbDrawable() == null) ? 0 : getThumbDrawable().getBounds().width();
            int right = (getTrackDrawable() == null) ? 0 : getTrackDrawable().getBounds().width();
            if (getThumbDrawable() != null) {
                // The alpha is set after super.onDraw has already drawn the thumb, so it takes
                // effect on a later draw pass.
                getThumbDrawable().setAlpha(thumbAlpha(left, scale * 255, right - track));
            }
        }
    }

    // Interpolates from the base alpha towards 255 as the thumb moves across the given range.
    private int thumbAlpha(final int pos, final float offset, final int range) {
        // Example: scale 0.4 gives an offset of 102. With pos 50 and range 100, the result is
        // 102 + 50*153/100, which is 178. At pos 0 it is 2*offset, which is 204.
        float selectAlpha = (pos <= 0) ? offset : pos * (255 - offset) / (float) range;
        // The cast truncates: offset 127.5 with pos 50 and range 100 gives 127.5 + 63.75, which is
        // returned as 191.
        return (int) (offset + selectAlpha);
    }
}
