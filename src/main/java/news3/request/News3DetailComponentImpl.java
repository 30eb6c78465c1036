/*
 * Builds News3DetailRequest instances and fills in their dependencies. newRequest makes a bare
 * request through News3DetailRequestFactory. injectNews3DetailRequest then sets the registry and
 * the core services from the CoreModule, plus the request builder, response parser and error
 * reporter from the RequestModule. The builder needs a CoreModule, while the RequestModule is
 * optional and defaults to a new instance.
 */
package news3.request;

import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CacheStoreFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.DispatcherFactory;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.AppInfoFactory;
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

public final class News3DetailComponentImpl implements News3DetailComponent {
  private final CoreModule appComponent;

  private final RequestModule apiModule;

  private News3DetailComponentImpl(CoreModule appComponentParam, RequestModule apiModuleParam) {
    this.appComponent = appComponentParam;
    this.apiModule = apiModuleParam;
  }

  public static News3DetailComponentBuilder builder() {
    return new News3DetailComponentBuilder();
  }

  @Override
  public News3DetailRequest newRequest() {
    // Every call returns a new, separate request, and nothing is kept between calls.
    return injectNews3DetailRequest(News3DetailRequestFactory.create());
  }

  /**
   * Four values go through RequestAccessor and eleven through ServiceSetters. Twelve come from the
   * CoreModule and three from the RequestModule. The instance is returned only after all of them
   * are set.
   */
  private News3DetailRequest injectNews3DetailRequest(News3DetailRequest instance) {
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(appComponent));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(apiModule));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(apiModule));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(apiModule));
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

  public static final class News3DetailComponentBuilder {
    private CoreModule appComponent;

    private RequestModule apiModule;

    private News3DetailComponentBuilder() {}

    /**
     * Null is rejected immediately with a NullPointerException rather than at build time.
     */
    public News3DetailComponentBuilder appComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public News3DetailComponentBuilder apiModule(RequestModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public News3DetailComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      // Without an explicit RequestModule a default instance is created, so only the CoreModule is
      // required, and build fails only when the CoreModule is missing.
      if (apiModule == null) {
        this.apiModule = new RequestModule();
      }
      return new News3DetailComponentImpl(appComponent, apiModule);
    }
  }
}
