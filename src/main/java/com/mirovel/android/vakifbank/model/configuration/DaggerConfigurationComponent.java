/*
 * Assembles VarantSymbolRequest objects from three modules. ConfigurationModule supplies the cache
 * and varant settings that go into the request's factory. CoreModule and RequestModule supply the
 * services that are set on each new request afterwards. The Builder collects the modules, creates
 * a default network module if none was given, and requires the other two before build. get then
 * creates and injects a fresh request on every call, so no request instance is shared.
 */
package com.mirovel.android.vakifbank.model.configuration;

import dagger.internal.Preconditions;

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

public final class DaggerConfigurationComponent implements VarantSymbolRequestSupplier {

    private final ConfigurationModule configModule;
    /**
     * Holds a CoreModule; every application-level service set in injectVarantSymbolRequest comes
     * from it.
     */
    private final CoreModule applicationComponent;
    private final RequestModule networkModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public VarantSymbolRequest get() {
        // Only the cache and varant settings go in through the factory; every other dependency is
        // set afterwards by injectVarantSymbolRequest.
        VarantSymbolRequest request = VarantSymbolRequestFactory.create(CacheProvider.provideCache(configModule),
                VarantSettingsProvider.provideVarantSettings(configModule));
        // Injection runs after construction, so the request's constructor cannot rely on any of
        // the injected services.
        injectVarantSymbolRequest(request);
        return request;
    }

    private DaggerConfigurationComponent(RequestModule networkModule, CoreModule applicationComponent, ConfigurationModule configModule) {
        this.configModule = configModule;
        this.applicationComponent = applicationComponent;
        this.networkModule = networkModule;
    }

    /**
     * Sets each service on the already built request through ServiceSetters or RequestAccessor.
     * Each provider call resolves its dependency at injection time. The same request is returned.
     */
    private VarantSymbolRequest injectVarantSymbolRequest(VarantSymbolRequest request) {
        ServiceSetters.inject(request, AppInfoFactory.provideAppInfo(applicationComponent));
        RequestAccessor.inject(request, ErrorReporterProvider.provideErrorReporter(networkModule));
        RequestAccessor.inject(request, RequestBuilderProvider.provideRequestBuilder(networkModule));
        RequestAccessor.inject(request, ResponseParserProvider.provideResponseParser(networkModule));
        ServiceSetters.inject(request, AuthServiceFactory.provideAuthService(applicationComponent));
        ServiceSetters.inject(request, CacheStoreFactory.provideCacheStore(applicationComponent));
        ServiceSetters.inject(request, DataStoreFactory.provideDataStore(applicationComponent));
        ServiceSetters.inject(request, DispatcherFactory.provideDispatcher(applicationComponent));
        ServiceSetters.inject(request, EventBusFactory.provideEventBus(applicationComponent));
        ServiceSetters.inject(request, NetworkClientFactory.provideNetworkClient(applicationComponent));
        RequestAccessor.inject(request, RegistryFactory.provideRegistry(applicationComponent));
        ServiceSetters.inject(request, RemoteSourceFactory.provideRemoteSource(applicationComponent));
        ServiceSetters.inject(request, RequestManagerFactory.provideRequestManager(applicationComponent));
        ServiceSetters.inject(request, SettingsFactory.provideSettings(applicationComponent));
        ServiceSetters.inject(request, TimeSourceFactory.provideTimeSource(applicationComponent));
        return request;
    }

    public static final class Builder {

        private RequestModule networkModule;
        private CoreModule applicationComponent;
        private ConfigurationModule configModule;

        private Builder() {
        }

        public Builder setNetworkModule(RequestModule networkModule) {
            // checkNotNull throws NullPointerException at once, so a null module is rejected here
            // and not later at build.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder setApplicationComponent(CoreModule applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder setConfigModule(ConfigurationModule configModule) {
            this.configModule = Preconditions.checkNotNull(configModule);
            return this;
        }

        public VarantSymbolRequestSupplier build() {
            // Only the network module is optional; a default RequestModule is created when none
            // was set.
            if (networkModule == null) {
                networkModule = new RequestModule();
            }
            // A missing core or configuration module makes build throw IllegalStateException
            // naming the absent module class.
            Preconditions.checkBuilderRequirement(applicationComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(configModule, ConfigurationModule.class);
            return new DaggerConfigurationComponent(networkModule, applicationComponent, configModule);
        }
    }
}
