package firebase.token.refresh;

import app.mirovel.core.AppInfoFactory;
import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.CacheStoreFactory;
import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.DispatcherFactory;
import app.mirovel.core.EventBusFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.NetworkClientFactory;
import app.mirovel.core.RegistryFactory;
import app.mirovel.core.RemoteSourceFactory;
import app.mirovel.core.SettingsFactory;
import app.mirovel.core.TimeSourceFactory;
import app.http.request.ErrorReporterProvider;
import app.http.request.RequestAccessor;
import app.http.request.RequestBuilderProvider;
import app.http.request.RequestModule;
import app.http.request.ResponseParserProvider;
import dagger.internal.Preconditions;

/**
 * Wires a FirebaseTokenUpdater to a fully built FirebaseTokenRefreshRequest. Every createUpdater
 * call builds a new request: FirebaseTokenRequestProvider passes the factory plus thirteen values
 * from the core and request modules, then the error reporter is injected separately before the
 * updater receives the request. The builder requires a core module and supplies a default
 * RequestModule and FirebaseTokenRequestFactory when they are not set.
 */
public final class FirebaseTokenComponent implements FirebaseTokenComponentFactory {
  /**
   * Source of the app-wide services handed to both the request and the updater.
   */
  private final CoreModule appComponent;

  /**
   * Source of the request builder, response parser and error reporter.
   */
  private final RequestModule module;

  /**
   * Builds the request itself, so a replacement factory can change the request class.
   */
  private final FirebaseTokenRequestFactory factory;

  private FirebaseTokenComponent(
      CoreModule appComponent, RequestModule module, FirebaseTokenRequestFactory factory) {
    this.appComponent = appComponent;
    this.module = module;
    this.factory = factory;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The argument order must match FirebaseTokenRequestProvider.provide, which forwards it to the
   * factory unchanged.
   */
  private FirebaseTokenRefreshRequest getFirebaseTokenRefreshRequest() {
    FirebaseTokenRefreshRequest request = FirebaseTokenRequestProvider.provide(
        factory,
        RegistryFactory.provideRegistry(appComponent),
        RequestBuilderProvider.provideRequestBuilder(module),
        ResponseParserProvider.provideResponseParser(module),
        AuthServiceFactory.provideAuthService(appComponent),
        CacheStoreFactory.provideCacheStore(appComponent),
        EventBusFactory.provideEventBus(appComponent),
        RemoteSourceFactory.provideRemoteSource(appComponent),
        DataStoreFactory.provideDataStore(appComponent),
        NetworkClientFactory.provideNetworkClient(appComponent),
        TimeSourceFactory.provideTimeSource(appComponent),
        AppInfoFactory.provideAppInfo(appComponent),
        DispatcherFactory.provideDispatcher(appComponent),
        SettingsFactory.provideSettings(appComponent));
    // BaseRequest reports every failure to its listener, so the request needs one.
    RequestAccessor.inject(request, ErrorReporterProvider.provideErrorReporter(module));
    return request;
  }

  @Override
  public FirebaseTokenUpdater createUpdater() {
    // Passes the event-bus and logger values as the updater's first two arguments and the new
    // request as the third.
    return new FirebaseTokenUpdater(
        EventBusFactory.provideEventBus(appComponent),
        LoggerFactory.provideLogger(appComponent),
        getFirebaseTokenRefreshRequest());
  }

  public static final class Builder {
    private CoreModule appComponent;

    private RequestModule module;

    private FirebaseTokenRequestFactory factory;

    private Builder() {}

    public Builder appComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(RequestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder factory(FirebaseTokenRequestFactory factory) {
      this.factory = Preconditions.checkNotNull(factory);
      return this;
    }

    public FirebaseTokenComponentFactory build() {
      // Checked before the defaults are applied; a missing core module fails with
      // IllegalStateException whatever else was set.
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      if (module == null) {
        this.module = new RequestModule();
      }
      if (factory == null) {
        this.factory = new FirebaseTokenRequestFactory();
      }
      return new FirebaseTokenComponent(appComponent, module, factory);
    }
  }
}
