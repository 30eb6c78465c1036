/*
 * Produces ready TelmeTorRequest objects for TelmeTorRequest.create, which builds this module with
 * the core module and the session manager. Each get call starts from a new bare request, sets its
 * pipeline and service dependencies, and returns it. Nothing is cached between calls, so two get
 * calls never share a request. The builder enforces the core module and defaults the request
 * module when it is not supplied.
 */
package app.telmetor;

import app.http.request.ErrorReporterProvider;
import app.http.request.RequestAccessor;
import app.http.request.RequestBuilderProvider;
import app.http.request.RequestModule;
import app.http.request.ResponseParserProvider;
import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.AppInfoFactory;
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
import dagger.internal.Preconditions;

/**
 * Creates TelmeTorRequest instances and fills their service and request dependencies before
 * returning them.
 */
public final class TelmeTorRequestModule implements RequestProvider {
    /**
     * Source of the request builder, response parser and error reporter.
     */
    private final RequestModule requestProvider;
    /**
     * Source of the registry and all eleven services passed to ServiceSetters.
     */
    private final CoreModule appComponent;

    private TelmeTorRequestModule(CoreModule appComponent, RequestModule requestProvider) {
        this.appComponent = appComponent;
        this.requestProvider = requestProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public TelmeTorRequest get() {
        return configureRequest(TelmeTorRequestProviderFactory.newRequest());
  }


    /**
     * The overload chosen for each inject call depends on the argument's type, so each call sets a
     * different dependency on the same instance. Four go through RequestAccessor: the registry
     * from appComponent and three from requestProvider. Eleven services come from appComponent
     * through ServiceSetters. The instance is returned only after all of them are set.
     */
    private TelmeTorRequest configureRequest(TelmeTorRequest instance) {
        RequestAccessor.inject(instance, RegistryFactory.provideRegistry(appComponent));
        RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(requestProvider));
        RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(requestProvider));
        RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(requestProvider));
        ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(appComponent));
        ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(appComponent));
        ServiceSetters.inject(instance, EventBusFactory.provideEventBus(appComponent));
        ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(appComponent));
        ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(appComponent));
        ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(appComponent));
        ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(appComponent));
        ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(appComponent));
        ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(appComponent));
        ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(appComponent));
        ServiceSetters.inject(instance, SettingsFactory.provideSettings(appComponent));
        return instance;
    }

    public static final class Builder {
        private CoreModule appComponent;
        private RequestModule requestProvider;
        private Builder() {}


        public Builder setAppComponent(CoreModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
        public Builder setRequestProvider(RequestModule requestProvider) {
            Preconditions.checkNotNull(requestProvider);
            this.requestProvider = requestProvider;
            return this;
        }
        /**
         * Only the core module is mandatory. A missing request provider is replaced by a new
         * RequestModule, so setRequestProvider can be skipped, but a null passed to it throws at
         * once.
         */
        public RequestProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            if (requestProvider == null) {
                this.requestProvider = new RequestModule();
            }
            return new TelmeTorRequestModule(appComponent, requestProvider);
        }
    }
}
