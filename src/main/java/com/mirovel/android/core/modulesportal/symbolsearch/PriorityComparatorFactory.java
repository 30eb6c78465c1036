/*
 * Dagger factory for PriorityComparator. get pulls a LabelData from its provider on each call and
 * passes it with the module to providePriorityComparator. That method asks the module to build the
 * comparator and throws NullPointerException on a null result.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import app.trade.config.LabelData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PriorityComparatorFactory implements Factory<PriorityComparator> {
  private final SymbolSearchModule module;

  /**
   * The provider is resolved inside get, not in the constructor.
   */
  private final Provider<LabelData> repositoryProvider;

  public PriorityComparatorFactory(
      SymbolSearchModule module,
      Provider<LabelData> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PriorityComparator get() {
    return providePriorityComparator(module, repositoryProvider.get());
  }

  public static PriorityComparator providePriorityComparator(SymbolSearchModule module, LabelData repository) {
    PriorityComparator priorityComparator = module.createPriorityComparator(repository);
    Preconditions.checkNotNull(priorityComparator, "Cannot return null from a non-@Nullable @Provides method");
    return (PriorityComparator) priorityComparator;
  }
}
