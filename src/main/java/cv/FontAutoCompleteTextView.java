/*
 * An AutoCompleteTextView whose typeface is set through the CustomFontHelper singleton, either
 * from the inflation attributes at construction or from a font name later. When getInstance()
 * returns null, both steps do nothing and the default typeface stays.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

public class FontAutoCompleteTextView extends AutoCompleteTextView {
    public FontAutoCompleteTextView(Context context) {
        super(context);
        // Created in code, so there are no attributes to read.
        applyTypeface(null);
    }

    public FontAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(attrs);
    }

    public FontAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(attrs);
    }

    @TargetApi(21)
    public FontAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyTypeface(attrs);
    }

    public void applyTypeface(AttributeSet attrs) {
        if (CustomFontHelper.getInstance() != null) {
            CustomFontHelper.getInstance().setTypeface(this, attrs);
        }
    }

    /**
     * Can be called at any time after construction to switch fonts by name.
     */
    public void setFont(String name) {
        if (CustomFontHelper.getInstance() != null) {
            CustomFontHelper.getInstance().setTypeface(this, name);
        }
    }
}
