/*
 * Builds ready-to-use StockPortfolioRequest objects. It creates a bare instance and then injects
 * fifteen collaborators into it, taken from a CoreModule and a RequestModule. Callers go through
 * Builder, where appComponent is required and requestModule is optional. Each get call returns a
 * new request instance, filled from the same two modules held by this component.
 */
package app.portfolio.request;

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

public final class StockPortfolioComponent implements StockPortfolioRequestProvider {
  /**
   * Supplies the registry-independent HTTP pieces (request builder, response parser, error
   * reporter); fixed at construction and reused by every get call.
   */
  private final RequestModule requestModule;

  /**
   * Supplies the registry and the eleven services set through ServiceSetters; fixed at
   * construction and reused by every get call.
   */
  private final CoreModule appComponent;

  /**
   * Private so that instances come only from Builder.build, which has already replaced a missing
   * requestModule and rejected a missing appComponent.
   */
  private StockPortfolioComponent(CoreModule appComponentParam, RequestModule requestModuleParam) {
    this.appComponent = appComponentParam;
    this.requestModule = requestModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public StockPortfolioRequest get() {
    // The factory constructs the request with no arguments, so it lacks its collaborators until
    // injectStockPortfolioRequest has run.
    return injectStockPortfolioRequest(StockPortfolioRequestFactory.newStockPortfolioRequest());
  }

  /**
   * Injection runs in two groups: first the registry from the core module plus three HTTP pieces
   * from the request module via RequestAccessor, then eleven services from the core module via
   * ServiceSetters. The same instance it was given is returned, so get can hand it straight back.
   */
  private StockPortfolioRequest injectStockPortfolioRequest(StockPortfolioRequest instance) {
    RequestAccessor.inject(
        instance, RegistryFactory.provideRegistry(appComponent));
    RequestAccessor.inject(
        instance, RequestBuilderProvider.provideRequestBuilder(requestModule));
    RequestAccessor.inject(
        instance, ResponseParserProvider.provideResponseParser(requestModule));
    RequestAccessor.inject(
        instance, ErrorReporterProvider.provideErrorReporter(requestModule));
    ServiceSetters.inject(instance, AuthServiceFactory.provideAuthService(appComponent));
    ServiceSetters.inject(instance, CacheStoreFactory.provideCacheStore(appComponent));
    ServiceSetters.inject(instance, EventBusFactory.provideEventBus(appComponent));
    ServiceSetters.inject(instance, RemoteSourceFactory.provideRemoteSource(appComponent));
    ServiceSetters.inject(instance, DataStoreFactory.provideDataStore(appComponent));
    ServiceSetters.inject(instance, NetworkClientFactory.provideNetworkClient(appComponent));
    ServiceSetters.inject(instance, TimeSourceFactory.provideTimeSource(appComponent));
    ServiceSetters.inject(instance, RequestManagerFactory.provideRequestManager(appComponent));
    ServiceSetters.inject(instance, AppInfoFactory.provideAppInfo(appComponent));
    ServiceSetters.inject(instance, DispatcherFactory.provideDispatcher(appComponent));
    ServiceSetters.inject(instance, SettingsFactory.provideSettings(appComponent));
    return instance;
  }

  public static final class Builder {
    private RequestModule requestModule;

    private CoreModule appComponent;

    private Builder() {
    }

    /**
     * Passing null fails here at once rather than at build time.
     */
    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public Builder appComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws if appComponent was never set. A missing requestModule is
     * instead replaced by a new RequestModule, so the component always holds two non-null modules.
     */
    public StockPortfolioRequestProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new StockPortfolioComponent(appComponent, requestModule);
    }
  }
}
