/*
 * Builds PortfolioManager instances from a CoreModule. A builder must receive a non-null module
 * before build succeeds. After that, each getPortfolioManager call creates a new manager.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

import app.mirovel.core.CoreModule;
import app.mirovel.core.TimeSourceFactory;
import dagger.internal.Preconditions;

public final class PortfolioComponentImpl implements PortfolioComponent {
  private final CoreModule module;

  private PortfolioComponentImpl(CoreModule module) {
    this.module = module;
  }

  public static PortfolioComponentBuilder builder() {
    return new PortfolioComponentBuilder();
  }

  @Override
  public PortfolioManager getPortfolioManager() {
    // A new manager is made on every call, given what TimeSourceFactory.provideTimeSource returns
    // for the held module as its symbol catalog.
    return new PortfolioManager(TimeSourceFactory.provideTimeSource(module));
  }

  public static final class PortfolioComponentBuilder {
    private CoreModule module;

    private PortfolioComponentBuilder() {
    }

    public PortfolioComponentBuilder setModule(CoreModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PortfolioComponent build() {
      // build throws IllegalStateException if setModule was never called.
      Preconditions.checkBuilderRequirement(module, CoreModule.class);
      return new PortfolioComponentImpl(module);
    }
  }
}
