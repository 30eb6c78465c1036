/*
 * Builds an FcmUpdateTokenRequest and fills in its dependencies one at a time from a core module
 * and a request module. getService makes a bare request through FcmUpdateTokenProvider and hands
 * it to configure. configure calls RequestAccessor.inject four times with request-layer values and
 * ServiceSetters.inject eleven times with app-wide services, then returns the same object. The
 * builder requires the core module and supplies a default RequestModule when none is given; every
 * getService call yields a new request.
 */
package fcm.token.update;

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

/**
 * Dagger component for {@link FcmUpdateTokenRequest}.
 */
public final class FcmUpdateTokenComponent implements FcmUpdateTokenComponentFactory {
  /**
   * Source of the app-wide services injected in configure.
   */
  private final CoreModule appComponent;

  /**
   * Source of the request builder, response parser and error reporter.
   */
  private final RequestModule module;

  private FcmUpdateTokenComponent(RequestModule module, CoreModule appComponent) {
    this.appComponent = appComponent;
    this.module = module;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public FcmUpdateTokenRequest getService() {
    // Starts unconfigured; it must not be used until configure has returned.
    FcmUpdateTokenRequest service = FcmUpdateTokenProvider.provide();
    return configure(service);
  }

  /**
   * Configures the provided service object, supplying all of its required dependencies.
   * The returned object is the provided object after it's been configured.
   */
  private FcmUpdateTokenRequest configure(FcmUpdateTokenRequest service) {
    // These four come from the request layer: registry from the core module, the other three from
    // the request module.
    RequestAccessor.inject(service, RegistryFactory.provideRegistry(appComponent));
    RequestAccessor.inject(service, RequestBuilderProvider.provideRequestBuilder(module));
    RequestAccessor.inject(service, ResponseParserProvider.provideResponseParser(module));
    RequestAccessor.inject(service, ErrorReporterProvider.provideErrorReporter(module));
    // The remaining eleven app-wide services are set through ServiceSetters, each call adding one
    // dependency to the same object.
    ServiceSetters.inject(service, AuthServiceFactory.provideAuthService(appComponent));
    ServiceSetters.inject(service, CacheStoreFactory.provideCacheStore(appComponent));
    ServiceSetters.inject(service, EventBusFactory.provideEventBus(appComponent));
    ServiceSetters.inject(service, RemoteSourceFactory.provideRemoteSource(appComponent));
    ServiceSetters.inject(service, DataStoreFactory.provideDataStore(appComponent));
    ServiceSetters.inject(service, NetworkClientFactory.provideNetworkClient(appComponent));
    ServiceSetters.inject(service, TimeSourceFactory.provideTimeSource(appComponent));
    ServiceSetters.inject(service, RequestManagerFactory.provideRequestManager(appComponent));
    ServiceSetters.inject(service, AppInfoFactory.provideAppInfo(appComponent));
    ServiceSetters.inject(service, DispatcherFactory.provideDispatcher(appComponent));
    ServiceSetters.inject(service, SettingsFactory.provideSettings(appComponent));
    return service;
  }

  /**
   * Builder for {@link FcmUpdateTokenComponent}.
   */
  public static final class Builder {
    private RequestModule module;

    private CoreModule appComponent;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException.
     */
    public Builder module(RequestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FcmUpdateTokenComponentFactory build() {
      // The default is applied before the core check, so omitting only the request module still
      // succeeds.
      if (module == null) {
        this.module = new RequestModule();
      }
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new FcmUpdateTokenComponent(module, appComponent);
    }
  }
}
