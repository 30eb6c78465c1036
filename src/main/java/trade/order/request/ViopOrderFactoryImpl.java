/*
 * Produces Viop order requests with their dependencies set. The Builder requires a core
 * configuration and supplies a default request module when none is given; build() passes both to
 * the private constructor. Each create method asks ViopOrderRequestFactory for a bare request,
 * then hands it to an attach method. That method injects four dependencies through RequestAccessor
 * and eleven through ServiceSetters. Both attach methods follow an identical order of steps and
 * differ only in the payload type.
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
import com.mirovel.android.core.modulestrade.model.order.request.NewViopOrderRequest;
import com.mirovel.android.core.modulestrade.model.order.request.ViopOrderModifyRequest;
import dagger.internal.Preconditions;

public final class ViopOrderFactoryImpl implements ViopOrderFactory {
  /**
   * Supplies the registry and the eleven ServiceSetters services; build() refuses to run without
   * it, so it is non-null in every instance.
   */
  private final CoreModule config;

  /**
   * Supplies the request builder, response parser and error reporter; when the builder was left
   * without one, this is a freshly created RequestModule.
   */
  private final RequestModule module;

  /**
   * Reachable only through Builder.build(), which has already validated config and filled in
   * module.
   */
  private ViopOrderFactoryImpl(CoreModule config, RequestModule module) {
    this.config = config;
    this.module = module;
  }

  @Override
  public ViopOrderRequest<NewViopOrderRequest> createViopOrderRequest() {
    // Returns a new request typed for NewViopOrderRequest payloads; no instance is reused between
    // calls.
    return attachHandlers(ViopOrderRequestFactory.<NewViopOrderRequest>create());
  }

  @Override
  public ViopOrderRequest<ViopOrderModifyRequest> createViopOrderCancelRequest() {
    // Returns a new request typed for ViopOrderModifyRequest payloads, injected by
    // attachModifyOrderHandlers.
    return attachModifyOrderHandlers(ViopOrderRequestFactory.<ViopOrderModifyRequest>create());
  }

  /**
   * Sets all fifteen dependencies on the given request and returns it unchanged in identity. The
   * registry and services are drawn from config, while the builder, parser and error reporter are
   * drawn from module. An exception from any provide call leaves the later ones unset.
   */
  private ViopOrderRequest<NewViopOrderRequest> attachHandlers(ViopOrderRequest<NewViopOrderRequest> instance) {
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
   * Mirrors attachHandlers step for step for ViopOrderModifyRequest payloads; keep both lists in
   * the same order when adding or removing a dependency.
   */
  private ViopOrderRequest<ViopOrderModifyRequest> attachModifyOrderHandlers(ViopOrderRequest<ViopOrderModifyRequest> instance) {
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
   * Hands out a fresh Builder each time; no builder state is shared.
   */
  public static ViopOrderFactoryImpl.Builder builder() {
    return new ViopOrderFactoryImpl.Builder();
  }

  /**
   * Accumulates config and module before build(); only config is mandatory.
   */
  public static final class Builder {
    private CoreModule config;

    private RequestModule module;

    private Builder() {
    }

    /**
     * Throws at once on a null argument via Preconditions.checkNotNull; calling it again
     * overwrites the earlier value.
     */
    public ViopOrderFactoryImpl.Builder setConfiguration(CoreModule config) {
      this.config = Preconditions.checkNotNull(config);
      return this;
    }

    /**
     * Null is refused here too; to get the default module, skip this call rather than pass null.
     */
    public ViopOrderFactoryImpl.Builder setModule(RequestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws an exception naming CoreModule when no configuration was set. A missing module is
     * replaced by a new RequestModule that is kept on the builder, so repeated build() calls share
     * it.
     */
    public ViopOrderFactory build() {
      Preconditions.checkBuilderRequirement(config, CoreModule.class);
      if (module == null) {
        this.module = new RequestModule();
      }
      return new ViopOrderFactoryImpl(config, module);
    }
  }
}
