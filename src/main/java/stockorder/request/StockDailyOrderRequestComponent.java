/*
 * Builds StockDailyOrderRequest objects ready for use: get creates a new request through the
 * supplier and fills in its services before returning it. The registry and the service setters
 * draw from the CoreModule, while the request builder, response parser and error reporter come
 * from the RequestModule. The Builder requires a CoreModule and supplies a default RequestModule
 * when none is set, so setApp must be called before build.
 */
package stockorder.request;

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

public final class StockDailyOrderRequestComponent implements StockDailyOrderRequestProvider {
    private final RequestModule module;
    private final CoreModule app;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public StockDailyOrderRequest get() {
        // Every call returns a new, separately injected request.
        StockDailyOrderRequest request = StockDailyOrderRequestSupplier.provide();
        injectMembers(request);
        return request;
    }

    private StockDailyOrderRequestComponent(CoreModule app, RequestModule module) {
        this.app = app;
        this.module = module;
    }

    private StockDailyOrderRequest injectMembers(StockDailyOrderRequest stockDailyOrderRequest) {
        // Four members go through RequestAccessor: the registry comes from the app module and the
        // other three request parts come from the request module.
        RequestAccessor.inject(stockDailyOrderRequest, RegistryFactory.provideRegistry(app));
        RequestAccessor.inject(stockDailyOrderRequest, RequestBuilderProvider.provideRequestBuilder(module));
        RequestAccessor.inject(stockDailyOrderRequest, ResponseParserProvider.provideResponseParser(module));
        RequestAccessor.inject(stockDailyOrderRequest, ErrorReporterProvider.provideErrorReporter(module));
        // The remaining eleven services all come from the app module through ServiceSetters.
        ServiceSetters.inject(stockDailyOrderRequest, AuthServiceFactory.provideAuthService(app));
        ServiceSetters.inject(stockDailyOrderRequest, CacheStoreFactory.provideCacheStore(app));
        ServiceSetters.inject(stockDailyOrderRequest, EventBusFactory.provideEventBus(app));
        ServiceSetters.inject(stockDailyOrderRequest, RemoteSourceFactory.provideRemoteSource(app));
        ServiceSetters.inject(stockDailyOrderRequest, DataStoreFactory.provideDataStore(app));
        ServiceSetters.inject(stockDailyOrderRequest, NetworkClientFactory.provideNetworkClient(app));
        ServiceSetters.inject(stockDailyOrderRequest, TimeSourceFactory.provideTimeSource(app));
        ServiceSetters.inject(stockDailyOrderRequest, RequestManagerFactory.provideRequestManager(app));
        ServiceSetters.inject(stockDailyOrderRequest, AppInfoFactory.provideAppInfo(app));
        ServiceSetters.inject(stockDailyOrderRequest, DispatcherFactory.provideDispatcher(app));
        ServiceSetters.inject(stockDailyOrderRequest, SettingsFactory.provideSettings(app));
        return stockDailyOrderRequest;
    }


    public static final class Builder {
        private CoreModule app;
        private RequestModule module;

        public Builder setApp(CoreModule coreModule) {
            // A null module is rejected at once with a NullPointerException rather than later at
            // build.
            Preconditions.checkNotNull(coreModule);
            this.app = (CoreModule) coreModule;
            return this;
        }

        private Builder() {
        }

        public Builder setModule(RequestModule requestModule) {
            Preconditions.checkNotNull(requestModule);
            this.module = (RequestModule) requestModule;
            return this;
        }

        public StockDailyOrderRequestProvider build() {
            // Throws if setApp was never called, because the app module has no default.
            Preconditions.checkBuilderRequirement(this.app, CoreModule.class);
            if (this.module == null) {
                // A missing request module is not an error; a new RequestModule is used instead.
                this.module = new RequestModule();
            }
            return new StockDailyOrderRequestComponent(this.app, this.module);
        }
    }

}
