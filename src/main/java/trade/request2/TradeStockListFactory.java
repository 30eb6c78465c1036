/*
 * Builds stock list requests with their dependencies injected. The Builder requires a core module
 * and defaults the request module; build wraps both in this factory. Each get call creates a
 * request, passing a data store value from the core module to its constructor, and then injects
 * fifteen dependencies. The modules do not change after construction.
 */
package trade.request2;

import app.mirovel.core.AppInfoFactory;
import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CacheStoreFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.DispatcherFactory;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.RegistryFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.mirovel.core.RequestManagerFactory;
import app.mirovel.core.SettingsFactory;
import app.mirovel.core.TimeSourceFactory;
import app.http.request.ErrorReporterProvider;
import app.http.request.RequestAccessor;
import app.http.request.RequestBuilderProvider;
import app.http.request.RequestModule;
import app.http.request.ResponseParserProvider;
import app.logging.ServiceSetters;
import dagger.internal.Preconditions;

public final class TradeStockListFactory implements TradeStockListProvider {
    /**
     * Feeds the registry, the eleven services and the constructor argument used in get.
     */
    private final CoreModule component;
    /**
     * Feeds the request builder, response parser and error reporter.
     */
    private final RequestModule module;

    /**
     * Collects the modules; build is the only way to reach the factory's private constructor.
     */
    public static final class Builder {
        private CoreModule component;
        private RequestModule module;

        private Builder() {
        }

        public Builder setComponent(CoreModule coreModule) {
            // A null module fails here with Dagger's NullPointerException check.
            Preconditions.checkNotNull(coreModule);
            this.component = coreModule;
            return this;
        }

        public Builder setModule(RequestModule requestModule) {
            Preconditions.checkNotNull(requestModule);
            this.module = requestModule;
            return this;
        }

        public TradeStockListProvider build() {
            // Throws IllegalStateException when no core module was set.
            Preconditions.checkBuilderRequirement(this.component, CoreModule.class);
            // Without an explicit request module, a new RequestModule is used.
            if (this.module == null) {
                this.module = new RequestModule();
            }
            return new TradeStockListFactory(this.component, this.module);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private TradeStockListFactory(CoreModule coreModule, RequestModule requestModule) {
        this.component = coreModule;
        this.module = requestModule;
    }

    @Override
    public TradeStockListRequest get() {
        // The data store value is handed to create as its constructor argument; the same provider
        // is called again below for injection.
        return injectMembers(TradeStockListRequestFactory.create(DataStoreFactory.provideDataStore(this.component)));
    }

    /**
     * Fills the request through static helpers and returns the same object.
     */
    private TradeStockListRequest injectMembers(TradeStockListRequest tradeStockListRequest) {
        // Registry from the core module; builder, parser and error reporter from the request
        // module.
        RequestAccessor.inject(tradeStockListRequest, RegistryFactory.provideRegistry(this.component));
        RequestAccessor.inject(tradeStockListRequest, RequestBuilderProvider.provideRequestBuilder(this.module));
        RequestAccessor.inject(tradeStockListRequest, ResponseParserProvider.provideResponseParser(this.module));
        RequestAccessor.inject(tradeStockListRequest, ErrorReporterProvider.provideErrorReporter(this.module));
        // All eleven ServiceSetters values come from the core module.
        ServiceSetters.inject(tradeStockListRequest, AuthServiceFactory.provideAuthService(this.component));
        ServiceSetters.inject(tradeStockListRequest, CacheStoreFactory.provideCacheStore(this.component));
        ServiceSetters.inject(tradeStockListRequest, EventBusFactory.provideEventBus(this.component));
        ServiceSetters.inject(tradeStockListRequest, RemoteSourceFactory.provideRemoteSource(this.component));
        ServiceSetters.inject(tradeStockListRequest, DataStoreFactory.provideDataStore(this.component));
        ServiceSetters.inject(tradeStockListRequest, NetworkClientFactory.provideNetworkClient(this.component));
        ServiceSetters.inject(tradeStockListRequest, TimeSourceFactory.provideTimeSource(this.component));
        ServiceSetters.inject(tradeStockListRequest, RequestManagerFactory.provideRequestManager(this.component));
        ServiceSetters.inject(tradeStockListRequest, AppInfoFactory.provideAppInfo(this.component));
        ServiceSetters.inject(tradeStockListRequest, DispatcherFactory.provideDispatcher(this.component));
        ServiceSetters.inject(tradeStockListRequest, SettingsFactory.provideSettings(this.component));
        return tradeStockListRequest;
    }
}
