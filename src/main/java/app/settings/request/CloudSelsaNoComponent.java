/*
 * Builds CloudSelsaNoRequest objects and fills in their collaborators from a CoreModule and a
 * RequestModule. A caller gets a Builder, sets the modules and calls build to get a
 * CloudSelsaNoProvider. Each get on that provider creates a fresh request through
 * CloudSelsaNoFactory and runs every injection step on it before returning it. The component holds
 * only the two modules, fixed at construction, so all requests from one component draw on the same
 * modules.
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

/**
 * Creates CloudSelsaNoRequest instances and wires in their core and network services.
 */
public final class CloudSelsaNoComponent implements CloudSelsaNoProvider {
    /**
     * Supplies the registry and all eleven services passed through ServiceSetters.
     */
    private final CoreModule appModule;
    /**
     * Supplies the request builder, response parser and error reporter; never null, since build
     * substitutes a default.
     */
    private final RequestModule networkModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CloudSelsaNoRequest get() {
        // Returns a new request on every call, never a cached one, and injects it fully before the
        // caller sees it.
        return this.injectMembers(CloudSelsaNoFactory.create());
    }

    private CloudSelsaNoComponent(CoreModule appModuleParam, RequestModule networkModuleParam) {
        this.appModule = appModuleParam;
        this.networkModule = networkModuleParam;
    }

    /**
     * Four values go through RequestAccessor: the registry from the core module and three from the
     * network module. Eleven go through ServiceSetters, all from the core module.
     */
    private CloudSelsaNoRequest injectMembers(CloudSelsaNoRequest instance) {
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
        private CoreModule appModule;
        private RequestModule networkModule;

        public Builder setAppModule(CoreModule appModuleParam) {
            Preconditions.checkNotNull(appModuleParam);
            this.appModule = appModuleParam;
            return this;
        }

        public Builder setNetworkModule(RequestModule networkModuleParam) {
            Preconditions.checkNotNull(networkModuleParam);
            this.networkModule = networkModuleParam;
            return this;
        }

        public CloudSelsaNoProvider build() {
            // Dagger's check throws IllegalStateException when setAppModule was never called, so
            // the core module is the one mandatory input.
            Preconditions.checkBuilderRequirement(this.appModule, CoreModule.class);
            // The network module is optional; without it a newly constructed RequestModule is
            // used.
            if (this.networkModule == null) {
                this.networkModule = new RequestModule();
            }

            return new CloudSelsaNoComponent(this.appModule, this.networkModule);
        }

        private Builder() {
        }
    }
}
