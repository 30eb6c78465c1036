/*
 * An AppCompatRadioButton whose typeface is applied through the CustomFontHelper singleton, from
 * inflation attributes at construction or by name through setFont. When the helper has no
 * instance, the default typeface stays.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

public class FontRadioButton extends AppCompatRadioButton {
    public FontRadioButton(Context context) {
        super(context);
        // No attributes exist for a button created in code, so null is passed.
        applyTypeface(null);
    }

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(attrs);
    }

    public FontRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
