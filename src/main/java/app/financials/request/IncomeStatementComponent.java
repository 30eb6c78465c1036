/*
 * Creates IncomeStatementRequest objects and fills their dependencies. Builder requires a
 * CoreModule and uses a fresh RequestModule when none is given. Each get() makes a new request
 * through the factory and then injects it. The core module supplies the registry and the services,
 * and the request module supplies the builder, parser and error reporter.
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

public final class IncomeStatementComponent implements IncomeStatementRequestProvider {

  private final CoreModule appComponent;
  private final RequestModule requestModule;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public IncomeStatementRequest get() {
    // A new request is made on every call, so callers can set symbol, query and callback on it
    // without affecting other requests.
    IncomeStatementRequest instance = IncomeStatementRequestFactory.newInstance();
    injectIncomeStatementRequest(instance);
    return instance;
  }

  private IncomeStatementComponent(CoreModule appComponent, RequestModule requestModule) {
    this.appComponent = appComponent;
    this.requestModule = requestModule;
  }

  /**
   * Injects every dependency onto the instance before it is returned; a request that skipped this
   * step would be returned without them.
   */
  private IncomeStatementRequest injectIncomeStatementRequest(
      IncomeStatementRequest incomeStatementRequest) {
    // RequestAccessor.inject overloads take the registry, request builder, response parser and
    // error reporter, in that order.
    RequestAccessor.inject(incomeStatementRequest,
        RegistryFactory.provideRegistry(appComponent));
    RequestAccessor.inject(incomeStatementRequest,
        RequestBuilderProvider.provideRequestBuilder(requestModule));
    RequestAccessor.inject(incomeStatementRequest,
        ResponseParserProvider.provideResponseParser(requestModule));
    RequestAccessor.inject(incomeStatementRequest,
        ErrorReporterProvider.provideErrorReporter(requestModule));
    // ServiceSetters.inject overloads take each core-module service one at a time; every provider
    // call asks the core module again.
    ServiceSetters.inject(incomeStatementRequest, AuthServiceFactory.provideAuthService(appComponent));
    ServiceSetters.inject(incomeStatementRequest, CacheStoreFactory.provideCacheStore(appComponent));
    ServiceSetters.inject(incomeStatementRequest, EventBusFactory.provideEventBus(appComponent));
    ServiceSetters.inject(incomeStatementRequest, RemoteSourceFactory.provideRemoteSource(appComponent));
    ServiceSetters.inject(incomeStatementRequest, DataStoreFactory.provideDataStore(appComponent));
    ServiceSetters.inject(incomeStatementRequest, NetworkClientFactory.provideNetworkClient(appComponent));
    ServiceSetters.inject(incomeStatementRequest, TimeSourceFactory.provideTimeSource(appComponent));
    ServiceSetters.inject(incomeStatementRequest, RequestManagerFactory.provideRequestManager(appComponent));
    ServiceSetters.inject(incomeStatementRequest, AppInfoFactory.provideAppInfo(appComponent));
    ServiceSetters.inject(incomeStatementRequest, DispatcherFactory.provideDispatcher(appComponent));
    ServiceSetters.inject(incomeStatementRequest, SettingsFactory.provideSettings(appComponent));
    return incomeStatementRequest;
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
    public IncomeStatementRequestProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      // requestModule is the only optional dependency; a new RequestModule is used when
      // setRequestModule was never called.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // At this point appComponent is known to be non-null, and requestModule was either supplied
      // or created above.
      return new IncomeStatementComponent(appComponent, requestModule);
    }
  }
}
