/*
 * Builds stock order requests and fills in their collaborators by hand. A Builder collects the
 * core configuration, which is required, and a request module, which is defaulted when absent, and
 * hands both to the private constructor. Each create method then takes a fresh, uninjected request
 * from StockOrderRequestFactory and passes it through an attach method. That method injects
 * fifteen dependencies: four through RequestAccessor and eleven through ServiceSetters. The two
 * attach methods run the same steps in the same order and differ only in the payload type they
 * accept.
 */
package trade.order.request;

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
import com.mirovel.android.core.modulestrade.model.order.request.NewStockOrderRequest;
import com.mirovel.android.core.modulestrade.model.order.request.ModifyOrderRequest;
import dagger.internal.Preconditions;

public final class StockOrderFactoryImpl implements StockOrderFactory {
  /**
   * Source of the registry and of all eleven services injected through ServiceSetters; it is never
   * null once built, because build() rejects a missing value.
   */
  private final CoreModule config;

  /**
   * Source of the request builder, response parser and error reporter; it holds a new default
   * RequestModule when the builder was given none.
   */
  private final RequestModule module;

  /**
   * Private, so instances come only from Builder.build(), which has already checked or defaulted
   * both arguments.
   */
  private StockOrderFactoryImpl(CoreModule config, RequestModule module) {
    this.config = config;
    this.module = module;
  }

  @Override
  public StockOrderRequest<ModifyOrderRequest> createOrderRequest() {
    // Returns a new request typed for ModifyOrderRequest payloads; every call creates and injects
    // a separate instance.
    return attachModifyOrderHandlers(StockOrderRequestFactory.<ModifyOrderRequest>create());
  }

  @Override
  public StockOrderRequest<NewStockOrderRequest> createOrderCancelRequest() {
    // Same flow, but for NewStockOrderRequest payloads and through attachHandlers.
    return attachHandlers(StockOrderRequestFactory.<NewStockOrderRequest>create());
  }

  /**
   * Injects each dependency into the given instance and returns that same instance. The registry
   * comes from config, the next three from module and the rest from config again. If a provide
   * call throws, the remaining injections do not run.
   */
  private StockOrderRequest<NewStockOrderRequest> attachHandlers(StockOrderRequest<NewStockOrderRequest> instance) {
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(config));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(module));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(module));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(module));
    ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(config));
    ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(config));
    ServiceSetters.inject(instance, EventBusFactory.provideEventBus(config));
    ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(config));
    ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(config));
    ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(config));
    ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(config));
    ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(config));
    ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(config));
    ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(config));
    ServiceSetters.inject(instance, SettingsFactory.provideSettings(config));
    return instance;
  }

  /**
   * Performs the same fifteen injections, in the same order, for a request with ModifyOrderRequest
   * payloads; a change to one attach method needs the matching change here.
   */
  private StockOrderRequest<ModifyOrderRequest> attachModifyOrderHandlers(StockOrderRequest<ModifyOrderRequest> instance) {
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(config));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(module));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(module));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(module));
    ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(config));
    ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(config));
    ServiceSetters.inject(instance, EventBusFactory.provideEventBus(config));
    ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(config));
    ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(config));
    ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(config));
    ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(config));
    ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(config));
    ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(config));
    ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(config));
    ServiceSetters.inject(instance, SettingsFactory.provideSettings(config));
    return instance;
  }

  /**
   * Each call returns a new, empty Builder, so separate builders share no state.
   */
  public static StockOrderFactoryImpl.Builder builder() {
    return new StockOrderFactoryImpl.Builder();
  }

  /**
   * Holds the two modules until build(); config must be set first, while module may be left unset.
   */
  public static final class Builder {
    private CoreModule config;

    private RequestModule module;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws on null here, so a null configuration fails at this call
     * rather than in build(); a second call replaces the earlier value.
     */
    public StockOrderFactoryImpl.Builder setConfiguration(CoreModule config) {
      this.config = Preconditions.checkNotNull(config);
      return this;
    }

    /**
     * Rejects null in the same way; leaving this unset is allowed, but passing null is not.
     */
    public StockOrderFactoryImpl.Builder setModule(RequestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws an exception naming CoreModule if setConfiguration was never called. Otherwise it
     * creates a new RequestModule when none was given and stores it on the builder, so a later
     * build() on the same builder reuses that object.
     */
    public StockOrderFactory build() {
      Preconditions.checkBuilderRequirement(config, CoreModule.class);
      if (module == null) {
        this.module = new RequestModule();
      }
      return new StockOrderFactoryImpl(config, module);
    }
  }
}
