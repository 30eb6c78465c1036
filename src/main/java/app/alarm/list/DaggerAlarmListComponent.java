/*
 * Builds FcmAlarmListRequest instances and fills their dependencies from a CoreModule and a
 * RequestModule. The Builder collects both modules. It falls back to a default RequestModule but
 * requires the CoreModule, and build hands the component back typed only as
 * FcmAlarmListRequest.Factory. Each get call makes a bare request through
 * FcmAlarmListRequestFactory and runs every setter injection on it before returning it, so callers
 * never receive a half-filled instance.
 */
package app.alarm.list;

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
 * Holds its two modules for its whole life; both references come only from Builder.build.
 */
public final class DaggerAlarmListComponent implements FcmAlarmListRequest.Factory {
  /**
   * Source of the registry and of every service injected through ServiceSetters.
   */
  private final CoreModule applicationComponent;
  /**
   * Source of the request builder, response parser and error reporter.
   */
  private final RequestModule networkModule;
  /**
   * Private, so the only way to build one is through Builder, which checks the modules first.
   */
  private DaggerAlarmListComponent(
      RequestModule builder, CoreModule applicationComponent) {
    this.applicationComponent = applicationComponent;
    networkModule = builder;
  }
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Returns a new request on every call; nothing is cached, so two calls give two distinct
   * instances, each with its own callback and parameters.
   */
  @Override
  public FcmAlarmListRequest get() {
    FcmAlarmListRequest result =
        FcmAlarmListRequestFactory.create();
    injectFcmAlarmListRequest(result);
    return result;
  }
  // Fills the request's dependencies from both modules.
  private FcmAlarmListRequest injectFcmAlarmListRequest(FcmAlarmListRequest instance) {
    // The four RequestAccessor injections come first: the registry from the CoreModule, then the
    // request builder, parser and error reporter from the RequestModule.
    RequestAccessor.inject(
        instance, RegistryFactory.provideRegistry(applicationComponent));
    RequestAccessor.inject(
        instance,
            RequestBuilderProvider.provideRequestBuilder(networkModule));
    RequestAccessor.inject(
        instance,
            ResponseParserProvider.provideResponseParser(
        networkModule));
    RequestAccessor.inject(
        instance,
            ErrorReporterProvider.provideErrorReporter(networkModule));
    // All remaining injections draw on the CoreModule through ServiceSetters.
    ServiceSetters.inject(
        instance,
            AuthServiceFactory.provideAuthService(
        applicationComponent));
    ServiceSetters.inject(
        instance,
            CacheStoreFactory.provideCacheStore(applicationComponent));
    ServiceSetters.inject(
        instance,
            EventBusFactory.provideEventBus(applicationComponent));
    ServiceSetters.inject(
        instance,
            RemoteSourceFactory.provideRemoteSource(applicationComponent));
    ServiceSetters.inject(
        instance,
            DataStoreFactory.provideDataStore(applicationComponent));
    ServiceSetters.inject(
        instance,
            NetworkClientFactory.provideNetworkClient(applicationComponent));
    ServiceSetters.inject(
        instance,
            TimeSourceFactory.provideTimeSource(applicationComponent));
    ServiceSetters.inject(
        instance,
            RequestManagerFactory.provideRequestManager(
        applicationComponent));
    ServiceSetters.inject(
        instance,
            AppInfoFactory.provideAppInfo(applicationComponent));
    ServiceSetters.inject(
        instance,
            DispatcherFactory.provideDispatcher(
        applicationComponent));
    ServiceSetters.inject(
        instance,
            SettingsFactory.provideSettings(applicationComponent));
    return instance;
  }
  /**
   * Collects the two modules; the setters may be called in any order and more than once, and the
   * last value wins.
   */
  public static final class Builder {
    private RequestModule networkModule;
    private CoreModule applicationComponent;
    private Builder() {
    }
    /**
     * Rejects null at once through checkNotNull, rather than when build runs.
     */
    public DaggerAlarmListComponent.Builder networkModule(RequestModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      this.networkModule = (RequestModule) networkModule;
      return this;
    }
    public DaggerAlarmListComponent.Builder applicationComponent(CoreModule applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = (CoreModule) applicationComponent;
      return this;
    }
    /**
     * Example: calling only applicationComponent(m) and then build() yields a component with a
     * fresh RequestModule, while leaving out applicationComponent makes checkBuilderRequirement
     * fail.
     */
    public FcmAlarmListRequest.Factory build() {
      // A missing RequestModule is replaced by a new default one, so setting it is optional.
      if (networkModule == null) {
        this.networkModule = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, CoreModule.class);
      return new DaggerAlarmListComponent(
          networkModule,
          applicationComponent);
    }
  }
}
