/*
 * Produces stock detail requests with their dependencies filled in. A Builder gathers a required
 * core module and an optional request module, and build creates the factory around them. Each get
 * call constructs a new request, then injects the registry, three request-layer helpers and eleven
 * services from those modules. The same two modules back every request this factory returns.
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

public final class TradeStockDetailFactory implements TradeStockDetailProvider {
    /**
     * Provides the registry and every ServiceSetters dependency.
     */
    private final CoreModule component;
    /**
     * Provides the request builder, response parser and error reporter.
     */
    private final RequestModule module;

    /**
     * Gathers the modules before construction; the factory's private constructor is reachable only
     * through build.
     */
    public static final class Builder {
        private CoreModule component;
        private RequestModule module;

        private Builder() {
        }

        public Builder setComponent(CoreModule coreModule) {
            // Dagger's check throws a NullPointerException for a null module right here.
            Preconditions.checkNotNull(coreModule);
            this.component = coreModule;
            return this;
        }

        public Builder setModule(RequestModule requestModule) {
            Preconditions.checkNotNull(requestModule);
            this.module = requestModule;
            return this;
        }

        public TradeStockDetailProvider build() {
            // Throws IllegalStateException when setComponent was skipped.
            Preconditions.checkBuilderRequirement(this.component, CoreModule.class);
            // An unset request module is replaced by a new RequestModule, not treated as an error.
            if (this.module == null) {
                this.module = new RequestModule();
            }
            return new TradeStockDetailFactory(this.component, this.module);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private TradeStockDetailFactory(CoreModule coreModule, RequestModule requestModule) {
        this.component = coreModule;
        this.module = requestModule;
    }

    @Override
    public TradeStockDetailRequest get() {
        // Builds a new request on each call and injects it before returning.
        return injectMembers(TradeStockDetailRequestFactory.create());
    }

    /**
     * Injects through static helpers and returns the same request it was given.
     */
    private TradeStockDetailRequest injectMembers(TradeStockDetailRequest tradeStockDetailRequest) {
        // Registry from the core module, then builder, parser and error reporter from the request
        // module.
        RequestAccessor.inject(tradeStockDetailRequest, RegistryFactory.provideRegistry(this.component));
        RequestAccessor.inject(tradeStockDetailRequest, RequestBuilderProvider.provideRequestBuilder(this.module));
        RequestAccessor.inject(tradeStockDetailRequest, ResponseParserProvider.provideResponseParser(this.module));
        RequestAccessor.inject(tradeStockDetailRequest, ErrorReporterProvider.provideErrorReporter(this.module));
        // The eleven remaining values all come from the core module.
        ServiceSetters.inject(tradeStockDetailRequest, AuthServiceFactory.provideAuthService(this.component));
        ServiceSetters.inject(tradeStockDetailRequest, CacheStoreFactory.provideCacheStore(this.component));
        ServiceSetters.inject(tradeStockDetailRequest, EventBusFactory.provideEventBus(this.component));
        ServiceSetters.inject(tradeStockDetailRequest, RemoteSourceFactory.provideRemoteSource(this.component));
        ServiceSetters.inject(tradeStockDetailRequest, DataStoreFactory.provideDataStore(this.component));
        ServiceSetters.inject(tradeStockDetailRequest, NetworkClientFactory.provideNetworkClient(this.component));
        ServiceSetters.inject(tradeStockDetailRequest, TimeSourceFactory.provideTimeSource(this.component));
        ServiceSetters.inject(tradeStockDetailRequest, RequestManagerFactory.provideRequestManager(this.component));
        ServiceSetters.inject(tradeStockDetailRequest, AppInfoFactory.provideAppInfo(this.component));
        ServiceSetters.inject(tradeStockDetailRequest, DispatcherFactory.provideDispatcher(this.component));
        ServiceSetters.inject(tradeStockDetailRequest, SettingsFactory.provideSettings(this.component));
        return tradeStockDetailRequest;
    }
}
