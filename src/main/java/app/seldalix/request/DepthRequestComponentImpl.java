/*
 * Produces ready DepthRequest instances. Each createDepthRequest call constructs a new request and
 * injects fifteen services into it. Four go through RequestAccessor: the registry from the core
 * module, and the builder, parser and error reporter from the RequestModule. Eleven come from the
 * core module through ServiceSetters. The Builder requires a core module, while the RequestModule
 * is optional and defaults to a new one.
 */
package app.seldalix.request;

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

public final class DepthRequestComponentImpl implements DepthRequestProvider {
  private final CoreModule appComponent;

  private final RequestModule module;

  @Override
  public DepthRequest createDepthRequest() {
    // A new request is created on every call; nothing is cached.
    DepthRequest instance = DepthRequestFactory.createDepthRequest();
    return injectDepthRequest(instance);
  }

  public static final class Builder {
    private CoreModule appComponent;

    private RequestModule module;

    private Builder() {
    }

    public Builder setAppComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(RequestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only the core module is required; if setModule was never called, a new RequestModule is
     * created at build time.
     */
    public DepthRequestProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      if (this.module == null) {
        this.module = new RequestModule();
      }
      return new DepthRequestComponentImpl(appComponent, module);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  private DepthRequestComponentImpl(CoreModule appComponentParam, RequestModule moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;

  }

  /**
   * Runs on each new instance before it is returned, so the DepthRequest constructor itself has
   * none of these services.
   */
  private DepthRequest injectDepthRequest(DepthRequest instance) {
    // The registry comes from the core module even though it is set through RequestAccessor.
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(appComponent));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(module));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(module));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(module));
    // The eleven remaining services all come from the core module.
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
}
