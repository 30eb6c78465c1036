/*
 * Builds SymbolListPresenter instances from a CoreModule. Builder requires the module, and each
 * get() call creates a new presenter whose UserCache is whatever EventBusFactory.provideEventBus
 * returns for that module.
 */
package com.mirovel.android.vakifbank.symbols;

import app.mirovel.core.CoreModule;
import app.mirovel.core.EventBusFactory;

import dagger.internal.Preconditions;

final class SymbolListPresenterFactory implements SymbolListPresenter.Provider {
  private final CoreModule context;

  private SymbolListPresenterFactory(CoreModule context) {
    this.context = context;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SymbolListPresenter get() {
    return new SymbolListPresenter(EventBusFactory.provideEventBus(context));
  }

  static final class Builder {
    private CoreModule context;

    private Builder() {
    }

    public Builder setContext(CoreModule context) {
      // checkNotNull rejects a null module immediately, and build() also fails if setContext was
      // never called.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    public SymbolListPresenter.Provider build() {
      Preconditions.checkBuilderRequirement(context, CoreModule.class);
      return new SymbolListPresenterFactory(context);
    }
  }
}
