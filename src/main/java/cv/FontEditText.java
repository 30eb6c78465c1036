/*
 * A TouchableEditText that takes its typeface from the CustomFontHelper singleton, reading the
 * inflation attributes at construction or a font name in setFont. Both do nothing when the helper
 * has no instance.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

public class FontEditText extends TouchableEditText {
    public FontEditText(Context context) {
        super(context);
        // Built in code, so there are no attributes to read.
        applyTypeface(null);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(attrs);
    }

    public void applyTypeface(AttributeSet attrs) {
        if (CustomFontHelper.getInstance() != null) {
            CustomFontHelper.getInstance().setTypeface(this, attrs);
        }
    }

    public void setFont(String name) {
        if (CustomFontHelper.getInstance() != null) {
            CustomFontHelper.getInstance().setTypeface(this, name);
        }
    }
}
