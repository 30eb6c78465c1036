/*
 * Builds ready-to-use CurrencyOrderRequest objects. The Builder collects a required CoreModule and
 * an optional RequestModule, and build() returns this component as a CurrencyOrderRequestProvider.
 * Each get() makes a new request through CurrencyOrderRequestFactory and fills in its
 * collaborators. The registry and the services come from the CoreModule; the request builder,
 * response parser and error reporter come from the RequestModule. Both modules are fixed when the
 * component is built, so every request from one component draws on the same pair.
 */
package com.mirovel.android.vakifbank.currencyorder;

import dagger.internal.Preconditions;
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

public final class CurrencyOrderComponent implements CurrencyOrderRequestProvider {
  /**
   * Supplies the request builder, response parser and error reporter for each request.
   */
  private final RequestModule module;

  /**
   * Supplies the registry and every service passed through ServiceSetters.
   */
  private final CoreModule context;

  private CurrencyOrderComponent(CoreModule context, RequestModule module){
    this.context = context;
    this.module = module;
  }

  @Override
  public CurrencyOrderRequest get() {
    // Each call makes a new request; nothing is kept between calls to get().
    CurrencyOrderRequest instance = CurrencyOrderRequestFactory.create();
    inject(instance);
    return instance;
  }

  /**
   * Sets each dependency on the request in place and returns that same object, so get() can ignore
   * the return value.
   */
  private CurrencyOrderRequest inject(CurrencyOrderRequest request) {
    RequestAccessor.inject(request, RegistryFactory.provideRegistry(context));
    RequestAccessor.inject(request, RequestBuilderProvider.provideRequestBuilder(module));
    RequestAccessor.inject(request, ResponseParserProvider.provideResponseParser(module));
    RequestAccessor.inject(
        request, ErrorReporterProvider.provideErrorReporter(module));
    ServiceSetters.inject(request, AuthServiceFactory.provideAuthService(context));
    ServiceSetters.inject(request, CacheStoreFactory.provideCacheStore(context));
    ServiceSetters.inject(request, EventBusFactory.provideEventBus(context));
    ServiceSetters.inject(request, RemoteSourceFactory.provideRemoteSource(context));
    ServiceSetters.inject(request, DataStoreFactory.provideDataStore(context));
    ServiceSetters.inject(request, NetworkClientFactory.provideNetworkClient(context));
    ServiceSetters.inject(request, TimeSourceFactory.provideTimeSource(context));
    ServiceSetters.inject(request, RequestManagerFactory.provideRequestManager(context));
    ServiceSetters.inject(request, AppInfoFactory.provideAppInfo(context));
    ServiceSetters.inject(request, DispatcherFactory.provideDispatcher(context));
    ServiceSetters.inject(request, SettingsFactory.provideSettings(context));
    return request;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {

    private CoreModule context;

    private RequestModule module;

    private Builder() {
    }
    public Builder setModule(RequestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    /**
     * The parameter is named module but sets the CoreModule context; checkNotNull rejects null at
     * once.
     */
    public Builder setContext(CoreModule module) {
      this.context = Preconditions.checkNotNull(module);
      return this;
    }

    public CurrencyOrderRequestProvider build() {
      // The context has no default, so build() fails here if setContext was never called.
      Preconditions.checkBuilderRequirement(context, CoreModule.class);
      // The RequestModule is optional; if setModule was skipped, a fresh default instance is used.
      if (module == null) {
        this.module = new RequestModule();
      }
      return new CurrencyOrderComponent(context, module);

    }

  }
}
