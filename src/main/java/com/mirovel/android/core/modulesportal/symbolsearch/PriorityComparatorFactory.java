package com.mirovel.android.core.modulesportal.symbolsearch;

import app.trade.config.LabelData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a PriorityComparator that reads groups from the given repository, and rejects null.
 */
public final class PriorityComparatorFactory implements Factory<PriorityComparator> {

  public static PriorityComparator providePriorityComparator(SymbolSearchModule module, LabelData repository) {
    PriorityComparator priorityComparator = module.createPriorityComparator(repository);
    Preconditions.checkNotNull(priorityComparator, "Cannot return null from a non-@Nullable @Provides method");
    return (PriorityComparator) priorityComparator;
  }
}
