/*
 * Selects which kind of result a search returns.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

public enum SearchResultMode {
    RETURN_ALL,
    RETURN_EMPTY,
    SUGGESTIONS,
    SEARCH_HISTORY
}
