/*
 * Wires a WarrantListPresenter from a MarketDetailModule and a CoreModule. The market, lifecycle
 * owner, data source, view and page size come from the MarketDetailModule. The network client,
 * event bus and logger come from the CoreModule. Two helpers combine both modules to make the
 * symbol filter and the market configuration. Every createPresenter call constructs a new
 * presenter.
 */
package com.mirovel.android.vakifbank.warrant;

import app.mirovel.core.CoreModule;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.NetworkClientFactory;
import app.market.detail.di.ConfigurationFactory;
import app.market.detail.di.DataSourceFactory;
import app.market.detail.di.LifecycleOwnerFactory;
import app.market.detail.di.MarketDetailModule;
import app.market.detail.di.MarketFactory;
import app.market.detail.di.TickerFeedFactory;
import app.settings.request.WatchlistLoader;
import com.mirovel.android.core.configuration.model.AppNotice;
import dagger.internal.Preconditions;

public final class WarrantListComponent implements WarrantListProvider {
  private final MarketDetailModule component;

  private final CoreModule application;

  private WarrantListComponent(MarketDetailModule component,
                        CoreModule application) {
    this.component = component;
    this.application = application;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Becomes the presenter's filterService argument; it is built from the market module together
   * with the event bus and network client.
   */
  private WatchlistLoader createSymbolFilter() {
    return TickerFeedFactory.provideTickerFeed(
        component,
            EventBusFactory.provideEventBus(application),
            NetworkClientFactory.provideNetworkClient(application));
  }

  /**
   * Becomes the presenter's market_config argument.
   */
  private AppNotice createMarketConfig() {
    return ConfigurationFactory.provideConfiguration(
        component, NetworkClientFactory.provideNetworkClient(application));
  }

  @Override
  public WarrantListPresenter createPresenter() {
    // Arguments match the presenter constructor by position and type: the network client fills the
    // LabelData parameter, the event bus fills UserCache, the logger fills RequestScheduler, and
    // the data source fills the request contract.
    return new WarrantListPresenter(
        MarketFactory.provideMarket(component),
            LifecycleOwnerFactory.provideLifecycleOwner(component),

            NetworkClientFactory.provideNetworkClient(application),
            EventBusFactory.provideEventBus(application),
            LoggerFactory.provideLogger(application),
            DataSourceFactory.provideDataSource(component),
        component.getView(),
        createSymbolFilter(),
        createMarketConfig(),
        component.getPageSize()
    );
  }

  public static final class Builder {
    private MarketDetailModule component;

    private CoreModule application;

    private Builder() {
    }

    public Builder component(MarketDetailModule component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder application(CoreModule application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Both modules are required; unlike the license components, neither has a default.
     */
    public WarrantListProvider build() {
      Preconditions.checkBuilderRequirement(component, MarketDetailModule.class);
      Preconditions.checkBuilderRequirement(application, CoreModule.class);
      return new WarrantListComponent(component, application);
    }
  }
}
