package e.a.a.a.y.checkstatus.request;

import app.mirovel.core.AppInfoFactory;
import app.mirovel.core.CacheStoreFactory;
import app.client.core.main.CallHandlerFactory;
import app.mirovel.core.CoreModule;
import app.client.core.main.CrashlyticsServiceFactory;
import app.mirovel.core.DispatcherFactory;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.NetworkClientFactory;
import app.client.core.main.NetworkServiceFactory;
import app.client.core.main.PersistentStoreFactory;
import app.mirovel.core.RegistryFactory;
import app.mirovel.core.SettingsFactory;
import app.client.core.main.StatsServiceFactory;
import app.client.core.main.UserInfoServiceFactory;
import app.logging.ServiceSetters;
import app.http.request.ErrorReporterProvider;
import app.http.request.RequestAccessor;
import app.http.request.RequestBuilderProvider;
import app.http.request.RequestModule;
import app.http.request.ResponseParserProvider;

import dagger.internal.Preconditions;

/**
 * Wires CheckStatusRequest from the core module and a request module.
 */
public final class DaggerCheckStatusRequestComponent implements CheckStatusRequestProvider {
    private final CoreModule coreModule;

    private final RequestModule requestModule;

    private DaggerCheckStatusRequestComponent(CoreModule coreModule, RequestModule requestModule) {
        this.coreModule = coreModule;
        this.requestModule = requestModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CheckStatusRequest get() {
        // Each call builds a new request and injects its services before returning it.
        return injectCheckStatusRequest1(CheckStatusRequestFactory.provideRequest(SettingsFactory.provideSettings(coreModule)));

    }

    /**
     * Fills the request and service-base dependencies from the two modules; the request must not
     * run before this returns.
     */
    private CheckStatusRequest injectCheckStatusRequest1(CheckStatusRequest instance) {
        RequestAccessor.setClientFactory(instance, CallHandlerFactory.provideCallHandler(coreModule));
        RequestAccessor.setBuilder(instance, RequestBuilderProvider.provideRequestBuilder(requestModule));
        RequestAccessor.setResponseParser(instance, ResponseParserProvider.provideResponseParser(requestModule));
        RequestAccessor.setErrorReporter(instance, ErrorReporterProvider.provideErrorReporter(requestModule));
        ServiceSetters.setAppInfo(instance, AppInfoFactory.provideAppInfo(coreModule));
        ServiceSetters.setRegistry(instance, RegistryFactory.provideRegistry(coreModule));
        ServiceSetters.setNetworkClient(instance, NetworkClientFactory.provideNetworkClient(coreModule));
        ServiceSetters.setDispatcher(instance, DispatcherFactory.provideDispatcher(coreModule));
        ServiceSetters.setCacheStore(instance, CacheStoreFactory.provideCacheStore(coreModule));
        ServiceSetters.setEventBus(instance, EventBusFactory.provideEventBus(coreModule));
        ServiceSetters.setNetworkService(instance, NetworkServiceFactory.provideNetworkService(coreModule));
        ServiceSetters.setUserInfoService(instance, UserInfoServiceFactory.provideUserInfoService(coreModule));
        ServiceSetters.setPersistentStore(instance, PersistentStoreFactory.providePersistentStore(coreModule));
        ServiceSetters.setStatsService(instance, StatsServiceFactory.provideStatsService(coreModule));
        ServiceSetters.setCrashlyticsService(instance, CrashlyticsServiceFactory.provideCrashlyticsService(coreModule));
        return instance;
    }

    public static final class Builder {
        private CoreModule coreModule;

        private RequestModule requestModule;

        private Builder() {
        }

        /**
         * coreModule is required; a missing RequestModule falls back to a default one.
         */
        public CheckStatusRequestProvider build() {
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            return new DaggerCheckStatusRequestComponent(coreModule, requestModule);
        }

        /**
         * Takes the core module under the name appComponent; null is refused.
         */
        public Builder appComponent(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        public Builder module(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

    }

}
