/*
 * Builds AlarmPresenter instances from a CoreModule and an AlarmModule. The builder collects both,
 * supplies a new AlarmModule when none was set and requires the core module. get() then calls the
 * presenter constructor with values from the static provider methods, so every call yields a new
 * presenter.
 */
package e.a.a.a.alarm;

import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.LoggerFactory;
import dagger.internal.Preconditions;

public final class AlarmPresenterComponent implements AlarmPresenter.AlarmPresenterFactory {
  private final CoreModule appComponent;

  private final AlarmModule module;

  private AlarmPresenterComponent(AlarmModule module, CoreModule appComponent) {
    this.appComponent = appComponent;
    this.module = module;
  }

  public static AlarmPresenterComponentBuilder builder() {
    return new AlarmPresenterComponentBuilder();
  }

  @Override
  public AlarmPresenter get() {
    // The first two arguments come from the core module. The rest come from the module in the
    // constructor's order: price, news and signal stores, then their fallbacks. Each fallback is
    // obtained by a separate provide call.
    return new AlarmPresenter(
        LoggerFactory.provideLogger(appComponent),
        AuthServiceFactory.provideAuthService(appComponent),
        PriceStoreFactory.provide(module),
        NewsStoreFactory.provide(module),
        SignalStoreFactory.provide(module),
        PriceStoreFactory.provide(module),
        NewsStoreFactory.provide(module),
        SignalStoreFactory.provide(module),
        ListStoreFactory.provide(module),
        DeleteStoreFactory.provide(module));
  }

  public static final class AlarmPresenterComponentBuilder {
    private AlarmModule module;

    private CoreModule appComponent;

    private AlarmPresenterComponentBuilder() {}

    public AlarmPresenterComponentBuilder setModule(AlarmModule module) {
      // Passing null throws at once through checkNotNull instead of failing later in build.
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public AlarmPresenterComponentBuilder setAppComponent(CoreModule appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * The module is optional and defaults to a new AlarmModule. A missing core module makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public AlarmPresenter.AlarmPresenterFactory build() {
      if (module == null) {
        this.module = new AlarmModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new AlarmPresenterComponent(module, appComponent);
    }
  }
}
