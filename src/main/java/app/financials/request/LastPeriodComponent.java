/*
 * Creates LastPeriodRequest objects with their dependencies filled in. Builder requires a
 * CoreModule and creates a RequestModule if none was set. get() makes a new request and passes it
 * through injectLastPeriodRequest. That method applies the registry and the request module's
 * builder, parser and error reporter first, then the core module's services.
 */
package app.financials.request;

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

public final class LastPeriodComponent implements LastPeriodRequestProvider {

  private final CoreModule appComponent;
  private final RequestModule requestModule;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LastPeriodRequest get() {
    // Each call creates its own request, so symbol and callback settings are never shared between
    // callers.
    LastPeriodRequest instance = LastPeriodRequestFactory.newInstance();
    injectLastPeriodRequest(instance);
    return instance;
  }

  private LastPeriodComponent(CoreModule appComponent, RequestModule requestModule) {
    this.appComponent = appComponent;
    this.requestModule = requestModule;
  }

  /**
   * The instance is returned only after every dependency has been set on it.
   */
  private LastPeriodRequest injectLastPeriodRequest(LastPeriodRequest lastPeriodRequest) {
    // RequestAccessor.inject is overloaded by dependency type; the four calls set the registry,
    // request builder, response parser and error reporter.
    RequestAccessor.inject(lastPeriodRequest,
        RegistryFactory.provideRegistry(appComponent));
    RequestAccessor.inject(lastPeriodRequest,
        RequestBuilderProvider.provideRequestBuilder(requestModule));
    RequestAccessor.inject(lastPeriodRequest,
        ResponseParserProvider.provideResponseParser(requestModule));
    RequestAccessor.inject(lastPeriodRequest,
        ErrorReporterProvider.provideErrorReporter(requestModule));
    // The remaining dependencies come from the core module, one ServiceSetters.inject call per
    // service.
    ServiceSetters.inject(lastPeriodRequest, AuthServiceFactory.provideAuthService(appComponent));
    ServiceSetters.inject(lastPeriodRequest, CacheStoreFactory.provideCacheStore(appComponent));
    ServiceSetters.inject(lastPeriodRequest, EventBusFactory.provideEventBus(appComponent));
    ServiceSetters.inject(lastPeriodRequest, RemoteSourceFactory.provideRemoteSource(appComponent));
    ServiceSetters.inject(lastPeriodRequest, DataStoreFactory.provideDataStore(appComponent));
    ServiceSetters.inject(lastPeriodRequest, NetworkClientFactory.provideNetworkClient(appComponent));
    ServiceSetters.inject(lastPeriodRequest, TimeSourceFactory.provideTimeSource(appComponent));
    ServiceSetters.inject(lastPeriodRequest, RequestManagerFactory.provideRequestManager(appComponent));
    ServiceSetters.inject(lastPeriodRequest, AppInfoFactory.provideAppInfo(appComponent));
    ServiceSetters.inject(lastPeriodRequest, DispatcherFactory.provideDispatcher(appComponent));
    ServiceSetters.inject(lastPeriodRequest, SettingsFactory.provideSettings(appComponent));
    return lastPeriodRequest;
  }

  public static final class Builder {
    private CoreModule appComponent;
    private RequestModule requestModule;

    /**
     * Sets the given module on the built {@code Component}.
     */
    public Builder setAppComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    private Builder() {
    }

    /**
     * Sets the given module on the built {@code Component}.
     */
    public Builder setRequestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    /**
     * Returns a new {@code Component} built from the set module and dependencies.
     */
    public LastPeriodRequestProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      // Without an explicit RequestModule the builder falls back to a default instance; only the
      // core module is mandatory.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // Both modules are non-null here, so injection can call their providers.
      return new LastPeriodComponent(appComponent, requestModule);
    }
  }
}
