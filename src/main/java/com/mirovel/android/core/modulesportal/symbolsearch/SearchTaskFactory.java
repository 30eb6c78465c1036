/*
 * Dagger factory that assembles a SymbolSearchRunnable from label data, the symbol catalog, the
 * user cache, a matcher and the two comparators. get resolves every provider at call time and
 * passes the results to provideTask. provideTask delegates construction to the module and throws
 * NullPointerException if the task is null.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import app.trade.config.LabelData;
import app.trade.config.SymbolCatalog;
import app.trade.config.UserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchTaskFactory implements Factory<SymbolSearchRunnable> {
  private final SymbolSearchModule module;

  private final Provider<LabelData> repositoryProvider;

  private final Provider<SymbolCatalog> catalogProvider;

  private final Provider<UserCache> cacheProvider;

  private final Provider<SearchMatcher> matcherProvider;

  private final Provider<SortModeComparator> sortModeComparatorProvider;

  private final Provider<PriorityComparator> priorityComparatorProvider;

  public SearchTaskFactory(
      SymbolSearchModule module,
      Provider<LabelData> repositoryProvider,
      Provider<SymbolCatalog> catalogProvider,
      Provider<UserCache> cacheProvider,
      Provider<SearchMatcher> matcherProvider,
      Provider<SortModeComparator> sortModeComparatorProvider,
      Provider<PriorityComparator> priorityComparatorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.catalogProvider = catalogProvider;
    this.cacheProvider = cacheProvider;
    this.matcherProvider = matcherProvider;
    this.sortModeComparatorProvider = sortModeComparatorProvider;
    this.priorityComparatorProvider = priorityComparatorProvider;
  }

  /**
   * Providers are read in the order of the module method's parameters. Whether each call yields a
   * new or shared instance depends on how each provider is bound.
   */
  @Override
  public SymbolSearchRunnable get() {
    return provideTask(
        module,
        repositoryProvider.get(),
        catalogProvider.get(),
        cacheProvider.get(),
        matcherProvider.get(),
        sortModeComparatorProvider.get(),
        priorityComparatorProvider.get());
  }

  /**
   * Callable directly with already-resolved dependencies, bypassing the providers; the module
   * forwards them to SymbolSearchRunnable.create.
   */
  public static SymbolSearchRunnable provideTask(SymbolSearchModule module, LabelData repository, SymbolCatalog catalog, UserCache cache, SearchMatcher matcher, SortModeComparator sortModeComparator, PriorityComparator priorityComparator) {
    SymbolSearchRunnable task = module.createTask(repository, catalog, cache, matcher, sortModeComparator, priorityComparator);
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return (SymbolSearchRunnable) task;
  }
}
