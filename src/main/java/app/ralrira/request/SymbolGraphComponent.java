package app.ralrira.request;

import app.mirovel.core.AppInfoFactory;
import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CacheStoreFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.DispatcherFactory;
import app.mirovel.core.EventBusFactory;
import app.core.LabelDataFactory;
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
 * Builds SymbolGraphRequest instances from the core and network modules. The symbol, params and
 * callback are not injected and must be set on the request before it runs.
 */
public final class SymbolGraphComponent implements SymbolGraphProvider {

    private final CoreModule appModule;
    private final RequestModule networkModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SymbolGraphRequest get() {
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
        RequestAccessor.injectAppInfo(instance, AppInfoFactory.provideAppInfo(appModule));
        RequestAccessor.injectErrorReporter(instance, ErrorReporterProvider.provideErrorReporter(networkModule));
        RequestAccessor.injectRequestBuilder(instance, RequestBuilderProvider.provideRequestBuilder(networkModule));
        RequestAccessor.injectResponseParser(instance, ResponseParserProvider.provideResponseParser(networkModule));
        ServiceSetters.setAuthService(instance, AuthServiceFactory.provideAuthService(appModule));
        ServiceSetters.setCacheStore(instance, CacheStoreFactory.provideCacheStore(appModule));
        ServiceSetters.setDataStore(instance, DataStoreFactory.provideDataStore(appModule));
        ServiceSetters.setDispatcher(instance, DispatcherFactory.provideDispatcher(appModule));
        ServiceSetters.setEventBus(instance, EventBusFactory.provideEventBus(appModule));
        ServiceSetters.setLabelData(instance, LabelDataFactory.provideLabelData(appModule));
        ServiceSetters.setNetworkClient(instance, NetworkClientFactory.provideNetworkClient(appModule));
        ServiceSetters.setRegistry(instance, RegistryFactory.provideRegistry(appModule));
        ServiceSetters.setRemoteSource(instance, RemoteSourceFactory.provideRemoteSource(appModule));
        ServiceSetters.setRequestManager(instance, RequestManagerFactory.provideRequestManager(appModule));
        ServiceSetters.setSettings(instance, SettingsFactory.provideSettings(appModule));
        return instance;
    }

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

        /**
         * Only the core module is mandatory. A missing network module falls back to a default
         * RequestModule instead of failing.
         */
        public SymbolGraphProvider build() {
            if (this.networkModule == null) {
                this.networkModule = new RequestModule();
            }
            Preconditions.checkBuilderRequirement(appModule, CoreModule.class);

            return new SymbolGraphComponent(networkModule, appModule);
        }
    }
}
