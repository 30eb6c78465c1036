/*
 * Contract for scoring one symbol, with its underlying symbol and group, against a query and
 * optional split terms.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;

public interface SearchMatcher {
    int rank(String query, String[] terms, Symbol symbol, Symbol underlyingSymbol, Group group, int minLength);
}
