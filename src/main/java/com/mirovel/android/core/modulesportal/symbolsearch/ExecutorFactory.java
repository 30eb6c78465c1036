/*
 * Dagger factory for the search ExecutorService: get hands the module to provideExecutor, which
 * takes the module's executor and throws NullPointerException if it is null.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ExecutorFactory implements Factory<ExecutorService> {
  private final SymbolSearchModule module;

  public ExecutorFactory(SymbolSearchModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutor(module);
  }

  public static ExecutorService provideExecutor(SymbolSearchModule module) {
    ExecutorService executor = module.createExecutor();
    Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
    return (ExecutorService) executor;
  }
}
