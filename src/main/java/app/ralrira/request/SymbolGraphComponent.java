/*
 * Creates SymbolGraphRequest objects and injects into them the same service set used for
 * RalriRaRequest. No symbol is taken here: get() returns a bare request, and the caller supplies
 * the symbol, chart parameters and callback afterwards through SymbolGraphView. The Builder
 * requires the core module and substitutes a new RequestModule when none is given.
 */
package app.ralrira.request;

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
import app.http.request.ErrorReporterProvider;
import app.http.request.RequestAccessor;
import app.http.request.RequestBuilderProvider;
import app.http.request.RequestModule;
import app.http.request.ResponseParserProvider;
import app.logging.ServiceSetters;
import dagger.internal.Preconditions;

/**
 * Holds only the two modules and caches nothing, so each get() yields a separate request.
 */
public final class SymbolGraphComponent implements SymbolGraphProvider {

    private final CoreModule appModule;
    private final RequestModule networkModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SymbolGraphRequest get() {
        // The factory takes no arguments, so no setup happens before injection.
        SymbolGraphRequest request = SymbolGraphRequestFactory.create();
        injectSymbolGraphRequest(request);
        return request;
    }

    private SymbolGraphComponent(RequestModule networkModule, CoreModule appModule) {
        this.appModule = appModule;
        this.networkModule = networkModule;
    }

    // Fills the dependencies that the request base classes expect.
    private SymbolGraphRequest injectSymbolGraphRequest(SymbolGraphRequest instance) {
        // Core-module services go through ServiceSetters. The request module's reporter, builder
        // and parser, plus the core registry, go through RequestAccessor.
        ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(appModule));
        RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(networkModule));
        RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(networkModule));
        RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(networkModule));
        ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(appModule));
        ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(appModule));
        ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(appModule));
        ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(appModule));
        ServiceSetters.inject(instance, EventBusFactory.provideEventBus(appModule));
        ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(appModule));
        ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(appModule));
        RequestAccessor.inject(instance, RegistryFactory.provideRegistry(appModule));
        ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(appModule));
        ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(appModule));
        ServiceSetters.inject(instance, SettingsFactory.provideSettings(appModule));
        return instance;
    }

    /**
     * Setters reject null immediately. build fills in a default network module before it checks
     * the core module.
     */
    public static final class Builder {

        private RequestModule networkModule;
        private CoreModule appModule;

        private Builder() {
        }

        public Builder setNetworkModule(RequestModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder setAppModule(CoreModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public SymbolGraphProvider build() {
            if (this.networkModule == null) {
                this.networkModule = new RequestModule();
            }
            // An unset core module makes build throw IllegalStateException.
            Preconditions.checkBuilderRequirement(appModule, CoreModule.class);

            return new SymbolGraphComponent(networkModule, appModule);
        }
    }
}
