package com.mirovel.android.core.modulesportal.symbolsearch;

import platform.base.core.common.utils.compare.KeyExtractor;

public final class StringConverter implements KeyExtractor {
    public static final StringConverter INSTANCE = new StringConverter();

    private StringConverter() {
    }

    /**
     * Casts to String, so a non-string key throws ClassCastException; a null id throws before it
     * is returned unchanged.
     */
    @Override
    public final String getString(Object s) {
        String id = (String) s;
        java.util.Objects.requireNonNull(id);
        return id;
    }
}
