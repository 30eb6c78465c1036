/*
 * Helpers for TextViews and view trees. They swap one compound drawable on a TextView while
 * keeping the other three, pick a text color by the active theme, and walk a view tree applying a
 * theme to each ThemeAware view. Text colors are both applied immediately and stored on the view's
 * ThemeViewHelper when the view is ThemeAware.
 */
package com.mirovel.android.vakifbank.theme;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ThemeViewUtils {
    public static void setBottomDrawable(TextView textView, int resid) {
        Drawable image = ContextCompat.getDrawable(textView.getContext(), resid);

        // getCompoundDrawables returns left, top, right and bottom at indexes 0 to 3; only the
        // bottom slot receives the new image.
        textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0],
                textView.getCompoundDrawables()[1], textView.getCompoundDrawables()[2], image);
    }

    public static void setLeftDrawable(TextView textView, int resid) {
        Drawable image = ContextCompat.getDrawable(textView.getContext(), resid);

        textView.setCompoundDrawablesWithIntrinsicBounds(image, textView.getCompoundDrawables()[1],
                textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
    }

    public static void setRightDrawable(TextView textView, int resid) {
        Drawable image = ContextCompat.getDrawable(textView.getContext(), resid);

        textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], textView.getCompoundDrawables()[1],
                image, textView.getCompoundDrawables()[3]);
    }

    public static void setTopDrawable(TextView textView, int resid) {
        Drawable image = ContextCompat.getDrawable(textView.getContext(), resid);

        textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0],
                image, textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
    }

    public static void applyThemeTextColor(TextView textView, int darkColor, int lightColor) {
        // Both colors are stored on ThemeAware views before the current one is applied below.
        if (textView instanceof ThemeAware) {
            ((ThemeAware) textView).getThemeAttributes().setDarkTextColor(ColorStateList.valueOf(ContextCompat.getColor(textView.getContext(), darkColor)));
            ((ThemeAware) textView).getThemeAttributes().setLightTextColor(ColorStateList.valueOf(ContextCompat.getColor(textView.getContext(), lightColor)));
        }

        // The choice follows the themeName attribute resolved from the view's context, not the
        // saved preference.
        if (ThemePreferences.isDarkTheme(textView.getContext())) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), darkColor));

        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), lightColor));
        }
    }

    /**
     * Recurses depth-first through every descendant; a ThemeAware ViewGroup is themed itself, then
     * its children.
     */
    public static void applyThemeToView(View view, ThemeType themeType) {
        if (view instanceof ThemeAware) {
            ThemeViewHelper.applyTheme(view, themeType);
        }

        if (view instanceof ViewGroup) {
            // Containers that are not ThemeAware are still walked, so ThemeAware views nested
            // inside them are reached.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyThemeToView(((ViewGroup) view).getChildAt(i), themeType);
            }
        }
    }
}
