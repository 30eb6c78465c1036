/*
 * Dagger factory for the SearchMatcher. Each get asks the module for a matcher, which
 * SymbolSearchModule builds as a new DefaultSearchMatcher, and a null result throws
 * NullPointerException.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchMatcherFactory implements Factory<SearchMatcher> {
  private final SymbolSearchModule module;

  public SearchMatcherFactory(SymbolSearchModule module) {
    this.module = module;
  }

  @Override
  public SearchMatcher get() {
    return provideMatcher(module);
  }

  public static SearchMatcher provideMatcher(SymbolSearchModule module) {
    SearchMatcher matcher = module.createMatcher();
    Preconditions.checkNotNull(matcher, "Cannot return null from a non-@Nullable @Provides method");
    return (SearchMatcher) matcher;
  }
}
