/*
 * Dagger factory that obtains SearchOptions from the module, which builds a fresh instance per
 * call, and throws NullPointerException if the module returns null.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchOptionsFactory implements Factory<SearchOptions> {
  private final SymbolSearchModule module;

  public SearchOptionsFactory(SymbolSearchModule module) {
    this.module = module;
  }

  @Override
  public SearchOptions get() {
    return provideSearchOptions(module);
  }

  public static SearchOptions provideSearchOptions(SymbolSearchModule module) {
    SearchOptions searchOptions = module.createSearchOptions();
    Preconditions.checkNotNull(searchOptions, "Cannot return null from a non-@Nullable @Provides method");
    return (SearchOptions) searchOptions;
  }
}
