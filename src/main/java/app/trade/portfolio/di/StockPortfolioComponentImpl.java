/*
 * Hand-wired dependency graph for the stock portfolio screen. The Builder collects a CoreModule
 * and a StockPortfolioModule, and build() rejects the component if either is missing. get()
 * assembles a new StockPortfolioPresenter on each call. Shared services come from the core
 * factories applied to appComponent, while the view, request model and column loader come from the
 * module through the static provide methods of the per-type factories, which are called again on
 * every get() rather than cached.
 */
package app.trade.portfolio.di;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.settings.request.WatchlistLoader;

import dagger.internal.Preconditions;

public final class StockPortfolioComponentImpl implements StockPortfolioComponent {
  private final CoreModule appComponent;

  private final StockPortfolioModule stockModule;

  private StockPortfolioComponentImpl(CoreModule appComponent, StockPortfolioModule stockModule) {
    this.appComponent = appComponent;
    this.stockModule = stockModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three core-provided values are passed by position into provideStockLoader, so their order
   * must follow that method's parameter list.
   */
  private WatchlistLoader provideStockRequest() {
    return StockPortfolioRequestFactory.provideStockLoader(
        stockModule,
        EventBusFactory.provideEventBus(appComponent),
        RemoteSourceFactory.provideRemoteSource(appComponent),
        DataStoreFactory.provideDataStore(appComponent));
  }

  @Override
  public StockPortfolioPresenter get() {
    // The module's detailed flag becomes the presenter's autoRefresh flag, which gates the
    // 60-second refresh check in StockPortfolioPresenter.
    return new StockPortfolioPresenter(
        LoggerFactory.provideLogger(appComponent),
        EventBusFactory.provideEventBus(appComponent),
        StockPortfolioViewFactory.provideView(stockModule),
        StockPortfolioModelFactory.provideModel(stockModule),
        provideStockRequest(),
        stockModule.isDetailed());
  }

  public static final class Builder {
    private StockPortfolioModule stockModule;

    private CoreModule appComponent;

    private Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException when either setter was never called;
     * unlike the VIOP builder, there is no default module.
     */
    public StockPortfolioComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      Preconditions.checkBuilderRequirement(stockModule, StockPortfolioModule.class);
      return new StockPortfolioComponentImpl(appComponent, stockModule);
    }

    /**
     * checkNotNull rejects null at once, so a null module fails here rather than later in build().
     */
    public Builder stockModule(StockPortfolioModule module) {
      this.stockModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(CoreModule shared) {
      this.appComponent = Preconditions.checkNotNull(shared);
      return this;
    }
  }
}
