/*
 * Dagger factory that hands out the Callback the module was built with. provideListener throws
 * NullPointerException when the module holds none, so a SymbolSearchModule created with a null
 * callback fails here.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchListenerFactory implements Factory<SymbolSearchManager.Callback> {
  private final SymbolSearchModule module;

  public SearchListenerFactory(SymbolSearchModule module) {
    this.module = module;
  }

  @Override
  public SymbolSearchManager.Callback get() {
    return provideListener(module);
  }

  public static SymbolSearchManager.Callback provideListener(SymbolSearchModule module) {
    SymbolSearchManager.Callback listener = module.getListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return (SymbolSearchManager.Callback) listener;
  }
}
