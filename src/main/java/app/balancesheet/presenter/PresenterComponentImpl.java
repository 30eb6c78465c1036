/*
 * Wires a BalanceSheetPresenter by hand from a CoreModule and a PresenterModule. The builder
 * requires both modules to be set and non-null. get then calls one static provide factory per
 * constructor argument, so each call asks the module again for every part. The scheduler argument
 * comes from LoggerFactory with the core module.
 */
package app.balancesheet.presenter;

import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;

import dagger.internal.Preconditions;

public final class PresenterComponentImpl implements PresenterComponent {
  private final CoreModule coreModule;

  private final PresenterModule module;

  public static PresenterComponentImpl.PresenterComponentBuilder builder() {
    return new PresenterComponentImpl.PresenterComponentBuilder();
  }

  @java.lang.Override
  public BalanceSheetPresenter get() {
    // Argument order must match the constructor. The fourth to sixth arguments are the first,
    // third and second fetchers, and the last three are the first, third and second models, which
    // pair balance sheet, income and cash flow in that order.
    return new BalanceSheetPresenter(
      LoggerFactory.provideLogger(coreModule),
      ProvideSymbolFactory.provideSymbol(module),
      ProvideCallbacksFactory.provideCallbacks(module),
      ProvideRepositoryFactory.provideRepository(module),
      ProvideFirstFetcherFactory.provideFirstFetcher(module),
      ProvideThirdFetcherFactory.provideThirdFetcher(module),
      ProvideSecondFetcherFactory.provideSecondFetcher(module),
      ProvideFirstModelFactory.provideFirstModel(module),
      ProvideThirdModelFactory.provideThirdModel(module),
      ProvideSecondModelFactory.provideSecondModel(module));
  }

  private PresenterComponentImpl(final CoreModule coreModule, PresenterModule module) {
    this.coreModule = coreModule;
    this.module = module;
  }

  /**
   * Both setters reject null at once with a NullPointerException, and build rejects a module left
   * unset with an IllegalStateException.
   */
  public static final class PresenterComponentBuilder {
    private CoreModule coreModule;

    private PresenterModule module;

    private PresenterComponentBuilder() {
    }

    public PresenterComponentImpl.PresenterComponentBuilder setAppDependencies(final CoreModule coreModule) {
      Preconditions.checkNotNull(coreModule);
      this.coreModule = (CoreModule) coreModule;
      return this;
    }

    public PresenterComponentImpl.PresenterComponentBuilder setModule(PresenterModule module) {
      Preconditions.checkNotNull(module);
      this.module = (PresenterModule) module;
      return this;
    }

    public PresenterComponent build() {
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      Preconditions.checkBuilderRequirement(module, PresenterModule.class);
      return new PresenterComponentImpl(coreModule, module);
    }
  }
}
