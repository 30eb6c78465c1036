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
import f.a.Preconditions;

/**
 * Builds TradeStockListRequest instances from a CoreModule and a RequestModule. Each get() call
 * returns a newly wired request.
 */
public final class TradeStockListFactory implements TradeStockListProvider {
    private final CoreModule component;
    private final RequestModule module;

    public static final class Builder {
        private CoreModule component;
        private RequestModule module;

        private Builder() {
        }

        public Builder setComponent(CoreModule coreModule) {
            // Passing null fails at once, here, rather than later when build() runs.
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
            // A missing CoreModule makes build() throw. A missing RequestModule is replaced by a
            // default instance.
            Preconditions.checkBuilderRequirement(this.component, CoreModule.class);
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
        // Unlike the other three factories, this one passes a data store into the constructor. The
        // same provider is called again during member injection.
        return injectMembers(TradeStockListRequestFactory.create(DataStoreFactory.provideDataStore(this.component)));
    }

    /**
     * The first four setters take their values from the RequestModule and the remaining services
     * come from the CoreModule.
     */
    private TradeStockListRequest injectMembers(TradeStockListRequest tradeStockListRequest) {
        RequestAccessor.setRegistry(tradeStockListRequest, RegistryFactory.provideRegistry(this.component));
        RequestAccessor.setClientFactory(tradeStockListRequest, RequestBuilderProvider.provideRequestBuilder(this.module));
        RequestAccessor.setDecoder(tradeStockListRequest, ResponseParserProvider.provideResponseParser(this.module));
        RequestAccessor.setErrorReporter(tradeStockListRequest, ErrorReporterProvider.provideErrorReporter(this.module));
        ServiceSetters.setAds(tradeStockListRequest, AuthServiceFactory.provideAuthService(this.component));
        ServiceSetters.setCacheStore(tradeStockListRequest, CacheStoreFactory.provideCacheStore(this.component));
        ServiceSetters.setEventBus(tradeStockListRequest, EventBusFactory.provideEventBus(this.component));
        ServiceSetters.setRemoteSource(tradeStockListRequest, RemoteSourceFactory.provideRemoteSource(this.component));
        ServiceSetters.setDataStore(tradeStockListRequest, DataStoreFactory.provideDataStore(this.component));
        ServiceSetters.setStorage(tradeStockListRequest, NetworkClientFactory.provideNetworkClient(this.component));
        ServiceSetters.setTimeSource(tradeStockListRequest, TimeSourceFactory.provideTimeSource(this.component));
        ServiceSetters.setRequestManager(tradeStockListRequest, RequestManagerFactory.provideRequestManager(this.component));
        ServiceSetters.setAppInfo(tradeStockListRequest, AppInfoFactory.provideAppInfo(this.component));
        ServiceSetters.setNetwork(tradeStockListRequest, DispatcherFactory.provideDispatcher(this.component));
        ServiceSetters.setCache(tradeStockListRequest, SettingsFactory.provideSettings(this.component));
        return tradeStockListRequest;
    }
}
