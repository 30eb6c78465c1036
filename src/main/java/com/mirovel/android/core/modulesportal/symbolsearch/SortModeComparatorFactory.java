/*
 * Dagger factory that gets a SortModeComparator from the module and throws NullPointerException on
 * null. The comparator arrives without a sort mode, so setSortMode still has to be called before
 * it compares.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortModeComparatorFactory implements Factory<SortModeComparator> {
  private final SymbolSearchModule module;

  public SortModeComparatorFactory(SymbolSearchModule module) {
    this.module = module;
  }

  @Override
  public SortModeComparator get() {
    return provideSortModeComparator(module);
  }

  public static SortModeComparator provideSortModeComparator(SymbolSearchModule module) {
    SortModeComparator sortModeComparator = module.createSortModeComparator();
    Preconditions.checkNotNull(sortModeComparator, "Cannot return null from a non-@Nullable @Provides method");
    return (SortModeComparator) sortModeComparator;
  }
}
