package com.mirovel.android.core.modulesportal.symbolsearch;

import lib.android.core.common.util.key.KeyExtractor;

public final class StringConverter implements KeyExtractor {
    public static final StringConverter INSTANCE = new StringConverter();

    private StringConverter() {
    }

    /**
     * Casts to String, so a non-string key throws ClassCastException; the id is checked before it
     * is returned unchanged.
     */
    @Override
    public final String getString(Object s) {
        String id = (String) s;
        SortModeComparator.validateSymbolId(id);
        return id;
    }
}
