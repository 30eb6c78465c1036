package com.mirovel.android.core.modulesportal.symbolsearch;

import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import app.trade.config.UserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the search runnable from the repository, catalog, cache, matcher and both comparators,
 * rejecting null.
 */
public final class SearchTaskFactory implements Factory<SymbolSearchRunnable> {

  public static SymbolSearchRunnable provideTask(SymbolSearchModule module, LabelData repository, SymbolCatalog catalog, UserCache cache, SearchMatcher matcher, SortModeComparator sortModeComparator, PriorityComparator priorityComparator) {
    SymbolSearchRunnable task = module.createTask(repository, catalog, cache, matcher, sortModeComparator, priorityComparator);
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return (SymbolSearchRunnable) task;
  }
}
