package app.market.providers;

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

/**
 * Builds a MarketSymbolListRequest from a market module, then fills in its request and service
 * dependencies from the core and request modules.
 */
public final class MarketSymbolListComponent implements MarketSymbolListProvider {

    private final MarketSymbolListModule module;
    private final CoreModule context;
    private final RequestModule helper;

    public static MarketSymbolListBuilder builder() {
        return new MarketSymbolListBuilder();
    }

    /**
     * Each call creates and injects a new request.
     */
    @Override
    public MarketSymbolListRequest get() {
        MarketSymbolListRequest instance = MarketSymbolListRequestFactory
                .create(
                        MarketProvider.provideMarket(
                                module),
                        MarketModelProvider.provideModel(
                                module));

        // Injection must finish before the request is returned, because the request's URL and type
        // methods read the injected user info and network state.
        injectMembers(instance);
        return instance;
    }

    private MarketSymbolListComponent(MarketSymbolListModule module,
                                      CoreModule context,
                                      RequestModule helper) {
        this.module = module;
        this.context = context;
        this.helper = helper;

    }

    /**
     * The setters run in this fixed order. When two calls share a setter name, the later call is
     * the one applied last, so changing the order changes what the request ends up holding.
     */
    private MarketSymbolListRequest injectMembers(MarketSymbolListRequest instance) {
        // Request-level dependencies come first, then the service dependencies taken from the core
        // module.
        RequestAccessor.setClientFactory(
                instance,
                RegistryFactory.provideRegistry(context)
        );
        RequestAccessor.setDecoder(
                instance,
                RequestBuilderProvider.provideRequestBuilder(
                        helper)
        );
        RequestAccessor.setClientFactory(
                instance,
                ResponseParserProvider.provideResponseParser(
                        helper)
        );
        RequestAccessor.setDecoder(
                instance,
                ErrorReporterProvider.provideErrorReporter(
                        helper)
        );
        // The service dependencies below all come from the shared core module.
        ServiceSetters.setAds(
                instance,
                AuthServiceFactory.provideAuthService(context)
        );
        ServiceSetters.setCache(
                instance,
                CacheStoreFactory.provideCacheStore(context)
        );
        ServiceSetters.setStats(
                instance,
                EventBusFactory.provideEventBus(context)
        );
        ServiceSetters.setNotifications(
                instance,
                RemoteSourceFactory.provideRemoteSource(context)
        );
        ServiceSetters.setStorage(
                instance,
                DataStoreFactory.provideDataStore(context)
        );
        ServiceSetters.setNetwork(
                instance,
                NetworkClientFactory.provideNetworkClient(context)
        );
        ServiceSetters.setSensors(
                instance,
                TimeSourceFactory.provideTimeSource(context)
        );
        ServiceSetters.setUserInfo(
                instance,
                RequestManagerFactory.provideRequestManager(context)
        );
        ServiceSetters.setAppInfo(
                instance,
                AppInfoFactory.provideAppInfo(context)
        );
        ServiceSetters.setNetwork(
                instance,
                DispatcherFactory.provideDispatcher(context)
        );
        ServiceSetters.setCache(
                instance,
                SettingsFactory.provideSettings(context)
        );
        return instance;
    }

    /**
     * The module and context are required; the helper is optional.
     */
    public static final class MarketSymbolListBuilder {
        private MarketSymbolListModule module;
        private CoreModule context;
        private RequestModule helper;

        private MarketSymbolListBuilder() {
        }

        public MarketSymbolListBuilder setModule(MarketSymbolListModule listModule) {
            f.a.d_2.a(listModule);
            this.module = listModule;
            return this;
        }

        public MarketSymbolListBuilder setContext(CoreModule coreModule) {
            f.a.d_2.a(coreModule);
            this.context = coreModule;
            return this;
        }

        public MarketSymbolListBuilder setHelper(RequestModule requestModule) {
            f.a.d_2.a(requestModule);
            this.helper = requestModule;
            return this;
        }

        /**
         * A missing module or context is checked here, at build time.
         */
        public MarketSymbolListProvider build() {
            f.a.d_2.a(module, MarketSymbolListModule.class);
            f.a.d_2.a(context, CoreModule.class);
            // Without an explicit helper, a new RequestModule is used, so no helper state is
            // shared between components.
            if (helper == null) {
                this.helper = new RequestModule();
            }
            return new MarketSymbolListComponent(
                    module,
                    context,
                    helper);
        }
    }
}
