/*
 * Supplies dialog labels for plain String options by casting each option to String and returning
 * it unchanged, through one shared instance.
 */
package com.mirovel.android.core.urlmodeselection;

public final class PlainTextProvider implements URLModeSelectionActivity.TextProvider {
    public static final PlainTextProvider INSTANCE = new PlainTextProvider();

    private PlainTextProvider() {
    }

    @Override
    public final CharSequence getText(Object object) {
        String string = (String) object;
        return string;
    }
}
