package com.mirovel.android.vakifbank.theme;

/**
 * Theme choices; persisted by name(), so renaming a constant loses saved choices.
 */
public enum ThemeType {
    DARK("Dark"),
    LIGHT("Light");

    ThemeType(String v) {
        // The display name is not stored
    }
}
