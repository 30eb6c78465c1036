/*
 * Supplies SymbolSearchManager instances through a single get method.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

public interface SearchManagerFactory {
    SymbolSearchManager get();
}
