/*
 * Builds ViopPortfolioManager instances from a CoreModule. The builder rejects a null module, and
 * build fails until one is set. Each getViopPortfolioManager call then makes a new manager.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

import app.mirovel.core.CoreModule;
import app.mirovel.core.TimeSourceFactory;
import dagger.internal.Preconditions;

public final class ViopPortfolioComponentImpl implements ViopPortfolioComponent {
  private final CoreModule module;

  private ViopPortfolioComponentImpl(CoreModule module) {
    this.module = module;
  }

  public static ViopPortfolioComponentBuilder builder() {
    return new ViopPortfolioComponentBuilder();
  }

  @Override
  public ViopPortfolioManager getViopPortfolioManager() {
    // The new manager receives what TimeSourceFactory.provideTimeSource returns for the held
    // module as its symbol catalog.
    return new ViopPortfolioManager(TimeSourceFactory.provideTimeSource(module));
  }

  public static final class ViopPortfolioComponentBuilder {
    private CoreModule module;

    private ViopPortfolioComponentBuilder() {
    }

    public ViopPortfolioComponentBuilder setModule(CoreModule module) {
      // checkNotNull throws NullPointerException here at once, rather than leaving the failure to
      // build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ViopPortfolioComponent build() {
      Preconditions.checkBuilderRequirement(module, CoreModule.class);
      return new ViopPortfolioComponentImpl(module);
    }
  }
}
