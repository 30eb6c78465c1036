/*
 * Builds SymbolListRequest objects from a CoreModule and a RequestModule. Unlike the other
 * components, it constructs the request with a time source taken from the core module, and it
 * calls the same factory again during injection through ServiceSetters. build returns a
 * SymbolListRequestProvider whose get creates and injects a new request on each call.
 */
package app.settings.request;

import app.mirovel.core.AppInfoFactory;
import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CacheStoreFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.DispatcherFactory;
import app.mirovel.core.DataStoreFactory;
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

public final class WatchlistComponent implements SymbolListRequestProvider {
    /**
     * Supplies the time source for construction as well as the registry and the eleven injected
     * services.
     */
    private final CoreModule appModule;
    private final RequestModule networkModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SymbolListRequest get() {
        // The constructor argument comes from TimeSourceFactory with the core module, the same
        // source that is later passed to ServiceSetters.
        return this.injectMembers(SymbolListRequestFactory.create(TimeSourceFactory.provideTimeSource(this.appModule)));
    }

    /**
     * Takes the network module first, the reverse of the other two components; the builder passes
     * its arguments in this order.
     */
    private WatchlistComponent(RequestModule networkModuleParam, CoreModule appModuleParam) {
        this.appModule = appModuleParam;
        this.networkModule = networkModuleParam;
    }

    /**
     * Fifteen injections: the registry and three network values through RequestAccessor, then
     * eleven core services through ServiceSetters.
     */
    private SymbolListRequest injectMembers(SymbolListRequest instance) {
        RequestAccessor.inject(instance, RegistryFactory.provideRegistry(this.appModule));
        RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(this.networkModule));
        RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(this.networkModule));
        RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(this.networkModule));
        ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(this.appModule));
        ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(this.appModule));
        ServiceSetters.inject(instance, EventBusFactory.provideEventBus(this.appModule));
        ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(this.appModule));
        ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(this.appModule));
        ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(this.appModule));
        ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(this.appModule));
        ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(this.appModule));
        ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(this.appModule));
        ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(this.appModule));
        ServiceSetters.inject(instance, SettingsFactory.provideSettings(this.appModule));
        return instance;
    }

    public static final class Builder {
        private RequestModule networkModule;
        private CoreModule appModule;

        public Builder setNetworkModule(RequestModule networkModuleParam) {
            // Rejects null with NullPointerException; leave the call out to get the default
            // module.
            Preconditions.checkNotNull(networkModuleParam);
            this.networkModule = networkModuleParam;
            return this;
        }

        public Builder setAppModule(CoreModule appModuleParam) {
            Preconditions.checkNotNull(appModuleParam);
            this.appModule = appModuleParam;
            return this;
        }

        public SymbolListRequestProvider build() {
            // Defaults the network module before checking the core module, so when build throws
            // for a missing core module the builder already holds the default RequestModule.
            if (this.networkModule == null) {
                this.networkModule = new RequestModule();
            }

            // Throws IllegalStateException unless setAppModule was called.
            Preconditions.checkBuilderRequirement(this.appModule, CoreModule.class);
            return new WatchlistComponent(this.networkModule, this.appModule);
        }

        private Builder() {
        }
    }
}
