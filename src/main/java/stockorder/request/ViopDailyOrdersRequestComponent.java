/*
 * Builds ViopDailyOrdersRequest objects ready for use: get creates a new request through the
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

public final class ViopDailyOrdersRequestComponent implements ViopDailyOrdersRequestProvider {
    private final RequestModule module;
    private final CoreModule app;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ViopDailyOrdersRequest get() {
        // Every call returns a new, separately injected request.
        ViopDailyOrdersRequest request = ViopDailyOrdersRequestSupplier.provide();
        injectMembers(request);
        return request;
    }

    private ViopDailyOrdersRequestComponent(CoreModule app, RequestModule module) {
        this.app = app;
        this.module = module;
    }

    private ViopDailyOrdersRequest injectMembers(ViopDailyOrdersRequest viopDailyOrdersRequest) {
        // Four members go through RequestAccessor: the registry comes from the app module and the
        // other three request parts come from the request module.
        RequestAccessor.inject(viopDailyOrdersRequest, RegistryFactory.provideRegistry(app));
        RequestAccessor.inject(viopDailyOrdersRequest, RequestBuilderProvider.provideRequestBuilder(module));
        RequestAccessor.inject(viopDailyOrdersRequest, ResponseParserProvider.provideResponseParser(module));
        RequestAccessor.inject(viopDailyOrdersRequest, ErrorReporterProvider.provideErrorReporter(module));
        // The remaining eleven services all come from the app module through ServiceSetters.
        ServiceSetters.inject(viopDailyOrdersRequest, AuthServiceFactory.provideAuthService(app));
        ServiceSetters.inject(viopDailyOrdersRequest, CacheStoreFactory.provideCacheStore(app));
        ServiceSetters.inject(viopDailyOrdersRequest, EventBusFactory.provideEventBus(app));
        ServiceSetters.inject(viopDailyOrdersRequest, RemoteSourceFactory.provideRemoteSource(app));
        ServiceSetters.inject(viopDailyOrdersRequest, DataStoreFactory.provideDataStore(app));
        ServiceSetters.inject(viopDailyOrdersRequest, NetworkClientFactory.provideNetworkClient(app));
        ServiceSetters.inject(viopDailyOrdersRequest, TimeSourceFactory.provideTimeSource(app));
        ServiceSetters.inject(viopDailyOrdersRequest, RequestManagerFactory.provideRequestManager(app));
        ServiceSetters.inject(viopDailyOrdersRequest, AppInfoFactory.provideAppInfo(app));
        ServiceSetters.inject(viopDailyOrdersRequest, DispatcherFactory.provideDispatcher(app));
        ServiceSetters.inject(viopDailyOrdersRequest, SettingsFactory.provideSettings(app));
        return viopDailyOrdersRequest;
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

        public ViopDailyOrdersRequestProvider build() {
            // Throws if setApp was never called, because the app module has no default.
            Preconditions.checkBuilderRequirement(this.app, CoreModule.class);
            if (this.module == null) {
                // A missing request module is not an error; a new RequestModule is used instead.
                this.module = new RequestModule();
            }
            return new ViopDailyOrdersRequestComponent(this.app, this.module);
        }
    }

}
