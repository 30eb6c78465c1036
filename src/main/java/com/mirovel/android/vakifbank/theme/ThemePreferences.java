/*
 * Stores the chosen theme and a theme-mode flag in a private SharedPreferences file named after
 * the package. It detects the active theme by resolving the themeName attribute. The preferences
 * object is cached in a static field on first use, so later calls reuse it whatever Context they
 * pass.
 */
package com.mirovel.android.vakifbank.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

import com.mirovel.android.vakifbank.R;

public class ThemePreferences {
    private static final String THEME_SUFFIX = "_theme";
    private static final String KEY_SAVED_THEME = "savedTheme";
    private static final String KEY_SAVED_THEME_MODE = "savedThemeMode";
    private static SharedPreferences preferences;

    public static ThemeType getCurrentTheme(Context context) {
        // Any value other than the stored name DARK, including no saved value, yields LIGHT.
        String styleText = getPreferences(context).getString(KEY_SAVED_THEME, null);
        ThemeType theme;

        if (ThemeType.DARK.name().equals(styleText)) {
            theme = ThemeType.DARK;
        } else {
            theme = ThemeType.LIGHT;
        }

        return theme;
    }

    public static boolean isThemeModeSaved(Context context) {
        // Returns true when no value was saved.
        return getPreferences(context).getBoolean(KEY_SAVED_THEME_MODE, true);
    }

    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            // For a package named p, the file is named p_theme.
            preferences = context.getSharedPreferences(context.getPackageName() + THEME_SUFFIX, Context.MODE_PRIVATE);
        }

        return preferences;
    }

    public static boolean isDarkTheme(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.themeName, value, true);

        // Requires themeName to resolve to a string in the current theme, since value.string is
        // dereferenced directly.
        return "Dark".equals(value.string.toString());
    }

    public static boolean isLightTheme(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.themeName, value, true);

        return "Light".equals(value.string.toString());
    }

    public static void saveTheme(Context context, ThemeType theme) {
        // apply writes to disk asynchronously, while reads through this preferences object see the
        // new value at once.
        getPreferences(context).edit().putString(KEY_SAVED_THEME, theme.name()).apply();
    }

    public static void saveThemeMode(Context context, boolean saveThemeMode) {
        getPreferences(context).edit().putBoolean(KEY_SAVED_THEME_MODE, saveThemeMode).apply();
    }
}
