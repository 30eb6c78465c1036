/*
 * Builds MarketSymbolListRequest instances. The builder takes a MarketSymbolListModule, a core
 * module and a request module. Each get() creates a request from the module's market and model,
 * then injects its helpers and services in a fixed order: registry and request helpers first, then
 * core services. The module and the core module must both be set; only the request module has a
 * default.
 */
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

public final class MarketSymbolListComponent implements MarketSymbolListProvider {

    /**
     * Supplies the market and the model; getModel is called once per get().
     */
    private final MarketSymbolListModule module;
    private final CoreModule context;
    private final RequestModule helper;

    public static MarketSymbolListBuilder builder() {
        return new MarketSymbolListBuilder();
    }

    @Override
    public MarketSymbolListRequest get() {
        // The market comes first and the model second, matching
        // MarketSymbolListRequestFactory.create; both pass through a null check.
        MarketSymbolListRequest instance = MarketSymbolListRequestFactory
                .create(
                        MarketProvider.provideMarket(
                                module),
                        MarketModelProvider.provideModel(
                                module));

        // Dependencies are set after construction, so the request's constructor must not use any
        // injected service.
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
     * Registry and request module helpers go in through RequestAccessor, and core module services
     * through ServiceSetters; each provider is called again for every request.
     */
    private MarketSymbolListRequest injectMembers(MarketSymbolListRequest instance) {
        RequestAccessor.inject(
                instance,
                RegistryFactory.provideRegistry(context)
        );
        RequestAccessor.inject(
                instance,
                RequestBuilderProvider.provideRequestBuilder(
                        helper)
        );
        RequestAccessor.inject(
                instance,
                ResponseParserProvider.provideResponseParser(
                        helper)
        );
        RequestAccessor.inject(
                instance,
                ErrorReporterProvider.provideErrorReporter(
                        helper)
        );
        ServiceSetters.inject(
                instance,
                AuthServiceFactory.provideAuthService(context)
        );
        ServiceSetters.inject(
                instance,
                CacheStoreFactory.provideCacheStore(context)
        );
        ServiceSetters.inject(
                instance,
                EventBusFactory.provideEventBus(context)
        );
        ServiceSetters.inject(
                instance,
                RemoteSourceFactory.provideRemoteSource(context)
        );
        ServiceSetters.inject(
                instance,
                DataStoreFactory.provideDataStore(context)
        );
        ServiceSetters.inject(
                instance,
                NetworkClientFactory.provideNetworkClient(context)
        );
        ServiceSetters.inject(
                instance,
                TimeSourceFactory.provideTimeSource(context)
        );
        ServiceSetters.inject(
                instance,
                RequestManagerFactory.provideRequestManager(context)
        );
        ServiceSetters.inject(
                instance,
                AppInfoFactory.provideAppInfo(context)
        );
        ServiceSetters.inject(
                instance,
                DispatcherFactory.provideDispatcher(context)
        );
        ServiceSetters.inject(
                instance,
                SettingsFactory.provideSettings(context)
        );
        return instance;
    }

    /**
     * Each setter rejects null through checkNotNull, so an unset value stays null until build()
     * checks it.
     */
    public static final class MarketSymbolListBuilder {
        private MarketSymbolListModule module;
        private CoreModule context;
        private RequestModule helper;

        private MarketSymbolListBuilder() {
        }

        public MarketSymbolListBuilder setModule(MarketSymbolListModule listModule) {
            dagger.internal.Preconditions.checkNotNull(listModule);
            this.module = listModule;
            return this;
        }

        public MarketSymbolListBuilder setContext(CoreModule coreModule) {
            dagger.internal.Preconditions.checkNotNull(coreModule);
            this.context = coreModule;
            return this;
        }

        public MarketSymbolListBuilder setHelper(RequestModule requestModule) {
            dagger.internal.Preconditions.checkNotNull(requestModule);
            this.helper = requestModule;
            return this;
        }

        public MarketSymbolListProvider build() {
            // There is no default module here because it carries the market, so a missing
            // setModule makes build() throw IllegalStateException.
            dagger.internal.Preconditions.checkBuilderRequirement(module, MarketSymbolListModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(context, CoreModule.class);
            // Only the request module may be left unset; a new one is created in its place.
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
