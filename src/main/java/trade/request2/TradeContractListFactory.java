/*
 * Builds contract list requests ready for sending. Callers pass a mandatory core module and, if
 * they choose, a request module to the Builder; build wraps both in this factory. Each get call
 * constructs a fresh request and injects fifteen dependencies from the two modules before
 * returning it. The modules stay fixed for the life of the factory.
 */
package trade.request2;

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

public final class TradeContractListFactory implements TradeContractListProvider {
    /**
     * Source of the registry and the eleven service-level dependencies.
     */
    private final CoreModule component;
    /**
     * Source of the request builder, response parser and error reporter.
     */
    private final RequestModule module;

    /**
     * Holds the modules until build; this is the only route to the factory's private constructor.
     */
    public static final class Builder {
        private CoreModule component;
        private RequestModule module;

        private Builder() {
        }

        public Builder setComponent(CoreModule coreModule) {
            // Rejects null at once with Dagger's NullPointerException check.
            Preconditions.checkNotNull(coreModule);
            this.component = coreModule;
            return this;
        }

        public Builder setModule(RequestModule requestModule) {
            Preconditions.checkNotNull(requestModule);
            this.module = requestModule;
            return this;
        }

        public TradeContractListProvider build() {
            // Throws IllegalStateException if no core module was given.
            Preconditions.checkBuilderRequirement(this.component, CoreModule.class);
            // A missing request module falls back to a new default RequestModule.
            if (this.module == null) {
                this.module = new RequestModule();
            }
            return new TradeContractListFactory(this.component, this.module);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private TradeContractListFactory(CoreModule coreModule, RequestModule requestModule) {
        this.component = coreModule;
        this.module = requestModule;
    }

    @Override
    public TradeContractListRequest get() {
        // Returns a new, fully injected request on every call.
        return injectMembers(TradeContractListRequestFactory.create());
    }

    /**
     * Fills the request in place through static helper calls and returns the same instance.
     */
    private TradeContractListRequest injectMembers(TradeContractListRequest tradeContractListRequest) {
        // The registry comes from the core module; the three request-layer helpers that follow
        // come from the request module.
        RequestAccessor.inject(tradeContractListRequest, RegistryFactory.provideRegistry(this.component));
        RequestAccessor.inject(tradeContractListRequest, RequestBuilderProvider.provideRequestBuilder(this.module));
        RequestAccessor.inject(tradeContractListRequest, ResponseParserProvider.provideResponseParser(this.module));
        RequestAccessor.inject(tradeContractListRequest, ErrorReporterProvider.provideErrorReporter(this.module));
        // All eleven ServiceSetters values come from the core module.
        ServiceSetters.inject(tradeContractListRequest, AuthServiceFactory.provideAuthService(this.component));
        ServiceSetters.inject(tradeContractListRequest, CacheStoreFactory.provideCacheStore(this.component));
        ServiceSetters.inject(tradeContractListRequest, EventBusFactory.provideEventBus(this.component));
        ServiceSetters.inject(tradeContractListRequest, RemoteSourceFactory.provideRemoteSource(this.component));
        ServiceSetters.inject(tradeContractListRequest, DataStoreFactory.provideDataStore(this.component));
        ServiceSetters.inject(tradeContractListRequest, NetworkClientFactory.provideNetworkClient(this.component));
        ServiceSetters.inject(tradeContractListRequest, TimeSourceFactory.provideTimeSource(this.component));
        ServiceSetters.inject(tradeContractListRequest, RequestManagerFactory.provideRequestManager(this.component));
        ServiceSetters.inject(tradeContractListRequest, AppInfoFactory.provideAppInfo(this.component));
        ServiceSetters.inject(tradeContractListRequest, DispatcherFactory.provideDispatcher(this.component));
        ServiceSetters.inject(tradeContractListRequest, SettingsFactory.provideSettings(this.component));
        return tradeContractListRequest;
    }
}
