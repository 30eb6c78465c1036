/*
 * A TouchableTextView that applies a typeface through the CustomFontHelper singleton, from the
 * inflation attributes in every constructor or from a font name in setFont. If getInstance()
 * returns null, nothing is applied and the default typeface remains.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

public class FontTextView extends TouchableTextView {
    public FontTextView(Context context) {
        super(context);
        // Created in code, so null stands for the absent attributes.
        applyTypeface(null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(attrs);
    }

    @TargetApi(21)
    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Needs API 21 for the four-argument super constructor; the typeface step is the same as
        // in the others.
        super(context, attrs, defStyleAttr, defStyleRes);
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
