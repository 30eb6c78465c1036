/*
 * Maps the GothamNarrow styleable attribute on a view to one of six named font weights. It also
 * registers the asset path for each name, so the CustomFontHelper base can resolve the typeface.
 */
package com.mirovel.android.vakifbank.model.configuration;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.customfont.CustomFontHelper;
import com.mirovel.android.vakifbank.R;

public class GothamNarrowFontHelper extends CustomFontHelper {
    @Override
    protected String getFontFromAttributes(AttributeSet attrs, Context context) {
        // Reads index 0 of the GothamNarrow styleable and defaults to 1, which is book, when the
        // attribute is absent.
        int whichStyle = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GothamNarrow, 0, 0).getInt(0, 1);

        switch (whichStyle) {
            case 0:
                return "bold";
            case 1:
                return "book";
            case 2:
                return "light";
            case 4:
                return "thin";
            case 5:
                return "ultra";
            // Value 3 and any unlisted value fall back to medium; for example, a value of 7 yields
            // medium.
            case 3:
            default:
                return "medium";
        }
    }

    @Override
    protected String getDefaultBold() {
        return "medium";
    }

    @Override
    protected String getRegular() {
        return "book";
    }

    public static GothamNarrowFontHelper create() {
        return new GothamNarrowFontHelper();
    }

    /**
     * Every name returned by getFontFromAttributes, getDefaultBold and getRegular is registered
     * here, so each style resolves to a font file.
     */
    private GothamNarrowFontHelper() {
        add("bold", "fonts/MirovelGothamNarrow-Bold.ttf");
        add("book", "fonts/MirovelGothamNarrow-Book.ttf");
        add("light", "fonts/MirovelGothamNarrow-Light.ttf");
        add("medium", "fonts/MirovelGothamNarrow-Medium.ttf");
        add("thin", "fonts/MirovelGothamNarrow-Thin.ttf");
        add("ultra", "fonts/MirovelGothamNarrow-Ultra.ttf");
    }
}
