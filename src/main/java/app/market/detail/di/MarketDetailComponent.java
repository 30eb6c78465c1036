/*
 * Wires a MarketDetailPresenter from a MarketDetailModule and a CoreModule, and the Builder
 * requires both before build() succeeds. get() calls the static provider methods each time, so
 * every call yields a new presenter with freshly provided dependencies. Core-wide values come from
 * the CoreModule factories, and screen values come from the module.
 */
package app.market.detail.di;

import app.mirovel.core.CoreModule;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.EventBusFactory;
import app.settings.request.WatchlistLoader;
import com.mirovel.android.core.configuration.model.AppNotice;

import dagger.internal.Preconditions;

public final class MarketDetailComponent implements MarketDetailProvider {

    private final MarketDetailModule module;
    private final CoreModule coreModule;

    public static Builder builder() {
        return new Builder();
    }

    private WatchlistLoader getTickerFeed() {
        // Runs on every get(): the module builds the feed from the core module's event bus and
        // network client.
        return TickerFeedFactory.provideTickerFeed(module, EventBusFactory.provideEventBus(coreModule), NetworkClientFactory.provideNetworkClient(coreModule));
    }

    private AppNotice getConfiguration() {
        return ConfigurationFactory.provideConfiguration(module, NetworkClientFactory.provideNetworkClient(coreModule));
    }

    @Override
    public MarketDetailPresenter get() {
        // Arguments follow the presenter constructor's order, so the three core-module values fill
        // the session, cache and scheduler slots in that order. The view and page size are read
        // straight from the module because no factory wraps them.
        return new MarketDetailPresenter(
                MarketFactory.provideMarket(module),
                LifecycleOwnerFactory.provideLifecycleOwner(module),
                NetworkClientFactory.provideNetworkClient(coreModule),
                EventBusFactory.provideEventBus(coreModule),
                LoggerFactory.provideLogger(coreModule),
                DataSourceFactory.provideDataSource(module),
                module.getView(),
                getTickerFeed(),
                getConfiguration(),
                module.getPageSize());
    }

    private MarketDetailComponent(MarketDetailModule module, CoreModule coreModule) {
        this.module = module;
        this.coreModule = coreModule;
    }

    public static final class Builder {

        private MarketDetailModule module;
        private CoreModule coreModule;

        public Builder setModule(MarketDetailModule module) {
            // Null is rejected at once, so build() only has to tell a set module from an unset
            // one.
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        private Builder() {}

        public Builder setAppComponent(CoreModule component) {
            Preconditions.checkNotNull(component);
            coreModule = component;
            return this;
        }

        public MarketDetailProvider build() {
            // checkBuilderRequirement throws IllegalStateException if the matching setter was
            // never called, so a half-built component is never returned.
            Preconditions.checkBuilderRequirement(module, MarketDetailModule.class);
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
            return new MarketDetailComponent(module, coreModule);
        }
    }
}
