/*
 * Builds fully wired CheckStatusRequest objects from a core module and a request module. The
 * builder requires a core module and creates a default request module if none was given. get
 * constructs the request with account settings from the core module, then injects its dependencies
 * in two groups. Four request-level objects go in through RequestAccessor, three of them from the
 * request module. Eleven service objects from the core module go in through ServiceSetters.
 */
package e.a.a.a.y.checkstatus.request;

import app.mirovel.core.AccountManagerFactory;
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
        // Every call yields a new request. Because injection happens after the constructor
        // returns, the constructor cannot rely on any injected member.
        return injectCheckStatusRequest1(CheckStatusRequestFactory.provideRequest(AccountManagerFactory.provideAccountManager(coreModule)));

    }

    private CheckStatusRequest injectCheckStatusRequest1(CheckStatusRequest instance) {
        // The registry comes from the core module; the builder, parser and error reporter come
        // from the request module.
        RequestAccessor.inject(instance, RegistryFactory.provideRegistry(coreModule));
        RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(requestModule));
        RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(requestModule));
        RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(requestModule));
        // These eleven values are all taken from the core module at the moment get is called.
        ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(coreModule));
        ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(coreModule));
        ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(coreModule));
        ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(coreModule));
        ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(coreModule));
        ServiceSetters.inject(instance, EventBusFactory.provideEventBus(coreModule));
        ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(coreModule));
        ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(coreModule));
        ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(coreModule));
        ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(coreModule));
        ServiceSetters.inject(instance, SettingsFactory.provideSettings(coreModule));
        return instance;
    }

    public static final class Builder {
        private CoreModule coreModule;

        private RequestModule requestModule;

        private Builder() {
        }

        public CheckStatusRequestProvider build() {
            // Throws if appComponent was never called, whereas a missing request module is
            // replaced by a default.
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            return new DaggerCheckStatusRequestComponent(coreModule, requestModule);
        }

        /**
         * appComponent takes the core module and module takes the request module; both reject null
         * as soon as they are called.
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
