/*
 * Marks a view that exposes a ThemeViewHelper, so theme code can set and apply its themed
 * attributes.
 */
package com.mirovel.android.vakifbank.theme;

public interface ThemeAware {
    ThemeViewHelper getThemeAttributes();
}
