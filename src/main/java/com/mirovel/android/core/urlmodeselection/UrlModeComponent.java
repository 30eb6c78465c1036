/*
 * Creates UrlModeSettingsRequest instances and wires their dependencies by hand. A builder
 * collects a request module and a core module. Each build call then creates a fresh request and
 * passes it the registry, request builder, response parser and error reporter through
 * RequestAccessor, then the remaining core services through ServiceSetters. The activity creates a
 * new component for every request it sends.
 */
package com.mirovel.android.core.urlmodeselection;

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
import app.logging.ServiceSetters;
import app.http.request.ErrorReporterProvider;
import app.http.request.RequestAccessor;
import app.http.request.RequestBuilderProvider;
import app.http.request.RequestModule;
import app.http.request.ResponseParserProvider;

import dagger.internal.Preconditions;

public final class UrlModeComponent implements UrlModeSettingsComponent {
    /**
     * Supplies the request builder, response parser and error reporter.
     */
    private final RequestModule networkModule;
    /**
     * Supplies the registry and every service set through ServiceSetters.
     */
    private final CoreModule appComponent;

    private UrlModeComponent(RequestModule requestModule, CoreModule coreModule) {
        this.appComponent = coreModule;
        this.networkModule = requestModule;
    }

    public static UrlModeComponent.ComponentBuilder builder() {
        return new UrlModeComponent.ComponentBuilder();
    }

    /**
     * Returns a new request on every call, and the component keeps no reference to it.
     */
    @Override
    public UrlModeSettingsRequest build() {
        UrlModeSettingsRequest request = UrlModeSettingsRequestFactory.create();
        this.injectMembers(request);
        return request;
    }

    /**
     * Every dependency is fetched from its provider again for each request, using the two modules
     * captured at construction.
     */
    private UrlModeSettingsRequest injectMembers(UrlModeSettingsRequest request) {
        RequestAccessor.inject(request, RegistryFactory.provideRegistry(this.appComponent));
        RequestAccessor.inject(request, RequestBuilderProvider.provideRequestBuilder(this.networkModule));
        RequestAccessor.inject(request, ResponseParserProvider.provideResponseParser(this.networkModule));
        RequestAccessor.inject(request, ErrorReporterProvider.provideErrorReporter(this.networkModule));
        ServiceSetters.inject(request, AuthServiceFactory.provideAuthService(this.appComponent));
        ServiceSetters.inject(request, CacheStoreFactory.provideCacheStore(this.appComponent));
        ServiceSetters.inject(request, EventBusFactory.provideEventBus(this.appComponent));
        ServiceSetters.inject(request, RemoteSourceFactory.provideRemoteSource(this.appComponent));
        ServiceSetters.inject(request, DataStoreFactory.provideDataStore(this.appComponent));
        ServiceSetters.inject(request, NetworkClientFactory.provideNetworkClient(this.appComponent));
        ServiceSetters.inject(request, TimeSourceFactory.provideTimeSource(this.appComponent));
        ServiceSetters.inject(request, RequestManagerFactory.provideRequestManager(this.appComponent));
        ServiceSetters.inject(request, AppInfoFactory.provideAppInfo(this.appComponent));
        ServiceSetters.inject(request, DispatcherFactory.provideDispatcher(this.appComponent));
        ServiceSetters.inject(request, SettingsFactory.provideSettings(this.appComponent));
        return request;
    }

    /**
     * Both setters reject null through checkNotNull, so a missing module passed in fails at the
     * setter, not at build.
     */
    public static final class ComponentBuilder {
        private RequestModule networkModule;
        private CoreModule appComponent;

        public UrlModeComponent.ComponentBuilder networkModule(RequestModule requestModule) {
            this.networkModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

        public UrlModeComponent.ComponentBuilder appComponent(CoreModule coreModule) {
            this.appComponent = Preconditions.checkNotNull(coreModule);
            return this;
        }

        /**
         * A missing request module is replaced by a new default RequestModule, while a missing
         * core module makes checkBuilderRequirement throw, so appComponent must be set before
         * build.
         */
        public UrlModeSettingsComponent build() {
            if (this.networkModule == null) {
                this.networkModule = new RequestModule();
            }

            Preconditions.checkBuilderRequirement(this.appComponent, CoreModule.class);
            return new UrlModeComponent(this.networkModule, this.appComponent);
        }

        private ComponentBuilder() {
        }
    }
}
