/*
 * Builds ConfigRequest objects and fills in their collaborators from a CoreModule and a
 * RequestModule, the same way CloudSelsaNoComponent does for its request type. build returns a
 * ConfigRequest.Provider, and each get creates a bare ConfigRequest through ConfigRequestFactory
 * and injects it before returning it. Only the two modules are kept, so every request from one
 * component shares them.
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

public final class ConfigRequestComponent implements ConfigRequest.Provider {
    private final CoreModule appModule;
    /**
     * Source of the request builder, response parser and error reporter; build fills it with a
     * default when unset.
     */
    private final RequestModule networkModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ConfigRequest get() {
        // A new ConfigRequest is made and injected on every call; nothing is cached between calls.
        return this.injectMembers(ConfigRequestFactory.create());
    }

    private ConfigRequestComponent(CoreModule appModuleParam, RequestModule networkModuleParam) {
        this.appModule = appModuleParam;
        this.networkModule = networkModuleParam;
    }

    /**
     * Injects fifteen values into the same instance it returns. The registry and three network
     * values go through RequestAccessor, then eleven core services go through ServiceSetters.
     */
    private ConfigRequest injectMembers(ConfigRequest instance) {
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
            // Passing null throws NullPointerException at once instead of failing later in build.
            Preconditions.checkNotNull(appModuleParam);
            this.appModule = appModuleParam;
            return this;
        }

        public Builder setNetworkModule(RequestModule networkModuleParam) {
            // A null network module is rejected here too; to get the default, leave this call out.
            Preconditions.checkNotNull(networkModuleParam);
            this.networkModule = networkModuleParam;
            return this;
        }

        public ConfigRequest.Provider build() {
            // Throws IllegalStateException if no core module was set; the network module below is
            // optional.
            Preconditions.checkBuilderRequirement(this.appModule, CoreModule.class);
            if (this.networkModule == null) {
                this.networkModule = new RequestModule();
            }

            return new ConfigRequestComponent(this.appModule, this.networkModule);
        }

        private Builder() {
        }
    }
}
