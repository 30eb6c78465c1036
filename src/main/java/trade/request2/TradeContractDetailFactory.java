/*
 * Assembles contract detail requests with their dependencies already in place. A Builder takes a
 * core module, which is required, and a request module, which is optional; build turns them into
 * this factory. Each get call makes a bare request and then fills it with dependencies drawn from
 * the two modules. Both modules are fixed at construction, so every request from one factory draws
 * on the same pair.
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

public final class TradeContractDetailFactory implements TradeContractDetailProvider {
    /**
     * Supplies the registry and all eleven ServiceSetters dependencies.
     */
    private final CoreModule component;
    /**
     * Supplies the request builder, response parser and error reporter.
     */
    private final RequestModule module;

    /**
     * Collects both modules before the factory exists; the factory's constructor is private, so
     * builder() is the only way in.
     */
    public static final class Builder {
        private CoreModule component;
        private RequestModule module;

        private Builder() {
        }

        public Builder setComponent(CoreModule coreModule) {
            // Dagger's check throws a NullPointerException, so a null argument fails here rather
            // than later inside build.
            Preconditions.checkNotNull(coreModule);
            this.component = coreModule;
            return this;
        }

        public Builder setModule(RequestModule requestModule) {
            Preconditions.checkNotNull(requestModule);
            this.module = requestModule;
            return this;
        }

        public TradeContractDetailProvider build() {
            // Throws IllegalStateException when setComponent was never called, because the core
            // module has no default.
            Preconditions.checkBuilderRequirement(this.component, CoreModule.class);
            // Leaving the request module unset is allowed: a new RequestModule is used instead.
            if (this.module == null) {
                this.module = new RequestModule();
            }
            return new TradeContractDetailFactory(this.component, this.module);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private TradeContractDetailFactory(CoreModule coreModule, RequestModule requestModule) {
        this.component = coreModule;
        this.module = requestModule;
    }

    @Override
    public TradeContractDetailRequest get() {
        // Each call returns a newly constructed request, filled before it is handed back.
        return injectMembers(TradeContractDetailRequestFactory.create());
    }

    /**
     * Writes the dependencies into the given request through the static RequestAccessor and
     * ServiceSetters helpers, then returns that same object.
     */
    private TradeContractDetailRequest injectMembers(TradeContractDetailRequest tradeContractDetailRequest) {
        // The first four injections serve the request layer: the registry comes from the core
        // module, and the next three come from the request module.
        RequestAccessor.inject(tradeContractDetailRequest, RegistryFactory.provideRegistry(this.component));
        RequestAccessor.inject(tradeContractDetailRequest, RequestBuilderProvider.provideRequestBuilder(this.module));
        RequestAccessor.inject(tradeContractDetailRequest, ResponseParserProvider.provideResponseParser(this.module));
        RequestAccessor.inject(tradeContractDetailRequest, ErrorReporterProvider.provideErrorReporter(this.module));
        // The remaining eleven injections all come from the core module.
        ServiceSetters.inject(tradeContractDetailRequest, AuthServiceFactory.provideAuthService(this.component));
        ServiceSetters.inject(tradeContractDetailRequest, CacheStoreFactory.provideCacheStore(this.component));
        ServiceSetters.inject(tradeContractDetailRequest, EventBusFactory.provideEventBus(this.component));
        ServiceSetters.inject(tradeContractDetailRequest, RemoteSourceFactory.provideRemoteSource(this.component));
        ServiceSetters.inject(tradeContractDetailRequest, DataStoreFactory.provideDataStore(this.component));
        ServiceSetters.inject(tradeContractDetailRequest, NetworkClientFactory.provideNetworkClient(this.component));
        ServiceSetters.inject(tradeContractDetailRequest, TimeSourceFactory.provideTimeSource(this.component));
        ServiceSetters.inject(tradeContractDetailRequest, RequestManagerFactory.provideRequestManager(this.component));
        ServiceSetters.inject(tradeContractDetailRequest, AppInfoFactory.provideAppInfo(this.component));
        ServiceSetters.inject(tradeContractDetailRequest, DispatcherFactory.provideDispatcher(this.component));
        ServiceSetters.inject(tradeContractDetailRequest, SettingsFactory.provideSettings(this.component));
        return tradeContractDetailRequest;
    }
}
