/*
 * Assembles RalriRaRequest objects from three modules. The symbol module supplies the symbol. The
 * core module supplies the LabelData argument, the RecentSymbols inputs and most services. The
 * request module supplies the error reporter, request builder and response parser. get()
 * constructs the request through RalriRaRequestFactory and then injects every service before
 * handing it out. The Builder is the only way to create the component: it requires the symbol and
 * core modules and defaults the request module.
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
import license.list.RecentSymbols;
import license.list.RecentSymbols_Factory;

/**
 * Builds RalriRaRequest instances by hand-wiring the symbol, core and network modules. Each
 * get() returns a new, fully injected request. Nothing is cached between calls.
 */
public final class RalriRaRequestComponent implements RalriRaRequestProvider {

    private final SymbolModule symbolModule;
    private final CoreModule appModule;
    private final RequestModule networkModule;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new RecentSymbols on every call from the core module's label data and user cache.
     */
    private RecentSymbols getRecentSymbols() {
        // The arguments are the values returned by the core module's NetworkClientFactory and
        // EventBusFactory providers.
        return RecentSymbols_Factory.newInstance(NetworkClientFactory.provideNetworkClient(appModule),
                EventBusFactory.provideEventBus(appModule));
    }

    @Override
    public RalriRaRequest get() {
        // provideSymbol throws if the symbol module holds null. The request constructor already
        // reads the symbol's group id and the label data's detail configs, so both must be usable
        // before injection. The NetworkClientFactory value fills the LabelData parameter.
        RalriRaRequest request = RalriRaRequestFactory.create(SymbolFactory.provideSymbol(symbolModule),
                NetworkClientFactory.provideNetworkClient(appModule), getRecentSymbols());
        // Injection runs after construction, so the constructor can rely only on its arguments and
        // not on injected services.
        injectRalriRaRequest(request);
        return request;
    }

    /**
     * Private: components are created only by Builder.build, after its checks.
     */
    private RalriRaRequestComponent(SymbolModule symbolModule, RequestModule networkModule, CoreModule appModule) {
        this.symbolModule = symbolModule;
        this.appModule = appModule;
        this.networkModule = networkModule;
    }

    // Fills the dependencies that the request base classes expect.
    private RalriRaRequest injectRalriRaRequest(RalriRaRequest instance) {
        // ServiceSetters receives the core-module services. RequestAccessor receives the request
        // module's reporter, builder and parser, plus the core module's registry.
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
     * Collects modules. Each setter rejects null at once with a NullPointerException, so a module
     * can be unset only when its setter was never called.
     */
    public static final class Builder {

        private RequestModule networkModule;
        private CoreModule appModule;
        private SymbolModule symbolModule;

        private Builder() {
        }

        public Builder setSymbolModule(SymbolModule symbolModule) {
            this.symbolModule = Preconditions.checkNotNull(symbolModule);
            return this;
        }

        public Builder setNetworkModule(RequestModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder setAppModule(CoreModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public RalriRaRequestProvider build() {
            // A missing symbol module or core module makes build throw IllegalStateException; only
            // the request module is optional, and it falls back to a fresh RequestModule.
            Preconditions.checkBuilderRequirement(symbolModule, SymbolModule.class);
            if (networkModule == null) {
                this.networkModule = new RequestModule();
            }
            Preconditions.checkBuilderRequirement(appModule, CoreModule.class);
            return new RalriRaRequestComponent(symbolModule, networkModule, appModule);
        }
    }
}
