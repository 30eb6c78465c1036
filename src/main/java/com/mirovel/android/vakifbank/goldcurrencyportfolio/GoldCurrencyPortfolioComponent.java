/*
 * Builds GoldCurrencyPortfolioRequest objects with their dependencies set. The Builder needs a
 * CoreModule and falls back to a default RequestModule, and build() returns this component as a
 * GoldCurrencyPortfolioRequestProvider. Each get() creates a new request through
 * GoldCurrencyPortfolioRequestFactory and injects it. The registry and the services are drawn from
 * the CoreModule; the request builder, response parser and error reporter are drawn from the
 * RequestModule. The two modules stay fixed for the life of the component.
 */
package com.mirovel.android.vakifbank.goldcurrencyportfolio;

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

public final class GoldCurrencyPortfolioComponent implements GoldCurrencyPortfolioRequestProvider {
  /**
   * Source of the request builder, response parser and error reporter.
   */
  private final RequestModule module;

  /**
   * Source of the registry and of every service set through ServiceSetters.
   */
  private final CoreModule context;

  private GoldCurrencyPortfolioComponent(CoreModule context, RequestModule module){
    this.context = context;
    this.module = module;
  }

  @Override
  public GoldCurrencyPortfolioRequest get() {
    // A new request on every call; no instance is reused between calls.
    GoldCurrencyPortfolioRequest instance = GoldCurrencyPortfolioRequestFactory.create();
    inject(instance);
    return instance;
  }

  /**
   * Changes the given request in place and returns it; the caller in get() keeps its own
   * reference.
   */
  private GoldCurrencyPortfolioRequest inject(GoldCurrencyPortfolioRequest request) {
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
     * The parameter is named module but fills the CoreModule context; null is rejected by
     * checkNotNull.
     */
    public Builder setContext(CoreModule module) {
      this.context = Preconditions.checkNotNull(module);
      return this;
    }

    public GoldCurrencyPortfolioRequestProvider build() {
      // The context has no fallback, so build() stops here when setContext was skipped.
      Preconditions.checkBuilderRequirement(context, CoreModule.class);
      // Without setModule, a new default RequestModule is created.
      if (module == null) {
        this.module = new RequestModule();
      }
      return new GoldCurrencyPortfolioComponent(context, module);

    }

  }
}
