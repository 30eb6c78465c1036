/*
 * Builds TradeLogRequest instances and fills in their dependencies by hand. The builder needs a
 * CoreModule and takes an optional RequestModule, creating a default one when none is given. Each
 * get makes a new request through TradeLogRequestFactory and injects it. The registry, request
 * builder, response parser and error reporter go in through RequestAccessor, followed by eleven
 * session services through ServiceSetters.
 */
package app.tradelog.request;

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

public final class TradeLogFactory implements TradeLogProvider {
  private final CoreModule session;

  private final RequestModule module;

  @Override
  public TradeLogRequest get() {
    // The bare request has none of its services until injectMembers returns, so only the returned
    // object is ready to send.
    return injectMembers(
        TradeLogRequestFactory.create());
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreModule session;

    private RequestModule module;

    private Builder() {
    }

    /**
     * Required: a null argument throws at once, and build throws if this was never called.
     */
    public Builder setSession(CoreModule session) {
      Preconditions.checkNotNull(session);
      this.session = session;
      return this;
    }

    /**
     * Optional: a null argument throws at once, whereas never calling this makes build create a
     * default module.
     */
    public Builder setModule(RequestModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public TradeLogProvider build() {
      Preconditions.checkBuilderRequirement(session, CoreModule.class);
      // A missing module is not an error; the default module then supplies the request builder,
      // parser and error reporter.
      if (module == null) {
        this.module = new RequestModule();
      }
      return new TradeLogFactory(session, module);
    }
  }

  private TradeLogFactory(CoreModule session, RequestModule module) {
    this.session = session;
    this.module = module;
  }

  /**
   * Changes and returns the same instance. The provider calls run again on every get, with this
   * factory's session and module.
   */
  private TradeLogRequest injectMembers(TradeLogRequest instance) {
    RequestAccessor.inject(instance,
    RegistryFactory.provideRegistry(session));
    RequestAccessor.inject(instance,
    RequestBuilderProvider.provideRequestBuilder(
        module));
    RequestAccessor.inject(instance,
    ResponseParserProvider.provideResponseParser(
        module));
    RequestAccessor.inject(instance,
    ErrorReporterProvider.provideErrorReporter(
        module));
    ServiceSetters.inject(instance,
    AuthServiceFactory.provideAuthService(session));
    ServiceSetters.inject(instance,
    CacheStoreFactory.provideCacheStore(session));
    ServiceSetters.inject(instance,
    EventBusFactory.provideEventBus(session));
    ServiceSetters.inject(instance,
    RemoteSourceFactory.provideRemoteSource(session));
    ServiceSetters.inject(instance,
    DataStoreFactory.provideDataStore(session));
    ServiceSetters.inject(instance,
    NetworkClientFactory.provideNetworkClient(session));
    ServiceSetters.inject(instance,
    TimeSourceFactory.provideTimeSource(session));
    ServiceSetters.inject(instance,
    RequestManagerFactory.provideRequestManager(session));
    ServiceSetters.inject(instance,
    AppInfoFactory.provideAppInfo(session));
    ServiceSetters.inject(instance,
    DispatcherFactory.provideDispatcher(session));
    ServiceSetters.inject(instance,
    SettingsFactory.provideSettings(session));
    return instance;
  }
}
