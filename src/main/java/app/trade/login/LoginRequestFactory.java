/*
 * Builds injected LoginRequest instances. The Builder takes a required core module and an optional
 * request module, which defaults to a new one. get then creates a fresh request and injects the
 * registry, request builder, response parser and error reporter from the request module, followed
 * by eleven services from the core module.
 */
package app.trade.login;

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
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class LoginRequestFactory implements LoginRequestSupplier {
    /**
     * The Builder guarantees this is non-null before construction.
     */
    private final CoreModule coreModule;

    /**
     * Either the module given to the Builder or a default new RequestModule.
     */
    private final RequestModule requestModule;

    private LoginRequestFactory(CoreModule coreModuleParam, RequestModule requestModuleParam) {
        this.coreModule = coreModuleParam;
        this.requestModule = requestModuleParam;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public LoginRequest get() {
        // Nothing is cached: every call yields a separate request, so two callers never share user
        // or callback state.
        LoginRequest instance = provideLoginRequest();
        injectLoginRequest(instance);
        return instance;
    }

    private LoginRequest provideLoginRequest() {
        return LoginRequestCreator.create();
    }

    /**
     * RequestAccessor receives the four request-module values and ServiceSetters the eleven
     * core-module services, all before the instance is returned.
     */
    private LoginRequest injectLoginRequest(LoginRequest instance) {
        RequestAccessor.inject(instance, RegistryFactory.provideRegistry(coreModule));
        RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(requestModule));
        RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(requestModule));
        RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(requestModule));
        ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(coreModule));
        ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(coreModule));
        ServiceSetters.inject(instance, EventBusFactory.provideEventBus(coreModule));
        ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(coreModule));
        ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(coreModule));
        ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(coreModule));
        ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(coreModule));
        ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(coreModule));
        ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(coreModule));
        ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(coreModule));
        ServiceSetters.inject(instance, SettingsFactory.provideSettings(coreModule));
        return instance;
    }

    public static final class Builder {
        private CoreModule coreModule;

        private RequestModule requestModule;

        private Builder() {
        }

        /**
         * A null module is rejected here, at once, rather than later at build time.
         */
        public Builder setAppComponent(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        /**
         * A null module is rejected here, at once; if this setter is never called, build supplies
         * a default.
         */
        public Builder setListener(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws if no core module was set, whereas a missing request
         * module is replaced by a new one.
         */
        public LoginRequestSupplier build() {
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            return new LoginRequestFactory(coreModule, requestModule);
        }
    }
}
