/*
 * Hand-wired graph for the VIOP portfolio screen. The Builder requires a CoreModule and
 * substitutes a no-argument ViopPortfolioModule when none was set. get() builds a new
 * ViopPortfolioPresenter on each call. Core services are drawn from appComponent through the core
 * factories, and the view, request model and column loader come from the module.
 */
package app.trade.portfolio.di;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.settings.request.WatchlistLoader;

import dagger.internal.Preconditions;

public final class ViopPortfolioComponentImpl implements ViopPortfolioComponent {
  private final CoreModule appComponent;

  private final ViopPortfolioModule viopModule;

  private ViopPortfolioComponentImpl(CoreModule appComponent, ViopPortfolioModule viopModule) {
    this.appComponent = appComponent;
    this.viopModule = viopModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments go to provideViopLoader in the order event bus, data store, remote source; the stock
   * component's order is event bus, remote source, data store.
   */
  private WatchlistLoader provideViopRequest() {
    return ViopPortfolioFactory.provideViopLoader(
        viopModule,
        EventBusFactory.provideEventBus(appComponent),
        DataStoreFactory.provideDataStore(appComponent),
        RemoteSourceFactory.provideRemoteSource(appComponent));
  }

  @Override
  public ViopPortfolioPresenter get() {
    // The view is taken straight from getView and does not pass through a factory null check the
    // way the stock component's view does.
    return new ViopPortfolioPresenter(
        LoggerFactory.provideLogger(appComponent),
        viopModule.getView(),
        ViopPortfolioDataFactory.provideViopPortfolioRequest(viopModule),
        provideViopRequest(),
        EventBusFactory.provideEventBus(appComponent));
  }

  public static final class Builder {
    private ViopPortfolioModule viopModule;

    private CoreModule appComponent;

    private Builder() {}

    public ViopPortfolioComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      // Only appComponent is mandatory; the default module comes from the no-argument constructor,
      // which assigns no view.
      if (viopModule == null) {
        this.viopModule = new ViopPortfolioModule();
      }
      return new ViopPortfolioComponentImpl(appComponent, viopModule);
    }

    public Builder viopModule(ViopPortfolioModule module) {
      this.viopModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(CoreModule shared) {
      this.appComponent = Preconditions.checkNotNull(shared);
      return this;
    }
  }
}
