/*
 * Compares search items in an order chosen by an integer sort mode, which must be set before use.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import platform.base.core.common.utils.compare.Comparators;

import java.util.Comparator;

public class SortModeComparator implements Comparator<SymbolSearchItem> {
    private Comparators<String> comparator;
    private int sortMode;

    /**
     * Must run before compare, because only this method assigns the comparator. Modes 3 and 4 get
     * a Comparators instance built from StringConverter.INSTANCE and true; every other mode gets
     * the default.
     */
    public SortModeComparator setSortMode(int sortMode) {
        this.sortMode = sortMode;
        if (sortMode == 3 || sortMode == 4) {
            this.comparator = Comparators.create(StringConverter.INSTANCE, true);
        }else{
            this.comparator = Comparators.DEFAULT;
        }
        return this;
    }

    @Override
    public int compare(SymbolSearchItem item1, SymbolSearchItem item2) {
        if (this.sortMode == 2) {
            return this.comparator.compare(item1.getDisplayCode(), item2.getDisplayCode());
        }

        if (this.sortMode == 3) {
            return this.comparator.compare(item1.getDisplayCode(), item2.getDisplayCode());
        }

        if (this.sortMode == 4) {
            return this.comparator.compare(item1.getDisplayCode(), item2.getDisplayCode());
        }
        // Modes 2, 3 and 4 compare display codes; any other mode compares plain codes.
        return this.comparator.compare(item1.getCode(), item2.getCode());
    }
}
