/*
 * Predicate that decides whether a symbol passes a search filter.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Symbol;

public interface SymbolFilter {
    boolean accept(Symbol symbol);
}
