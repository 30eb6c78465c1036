/*
 * Builds a ready CalendarRequest with no constructor arguments. get() creates a fresh request,
 * then injects the registry and three request-module objects through RequestAccessor and eleven
 * core services through ServiceSetters. The builder needs a CoreModule and falls back to a new
 * RequestModule when none is given. No entity module is involved; the date range is set on the
 * request afterward.
 */
package app.calendar.request;

import app.mirovel.core.AuthServiceFactory;
import app.mirovel.core.AppInfoFactory;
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
import dagger.internal.Preconditions;
import app.http.request.RequestAccessor;
import app.http.request.RequestBuilderProvider;
import app.http.request.ErrorReporterProvider;
import app.http.request.RequestModule;
import app.http.request.ResponseParserProvider;
import app.logging.ServiceSetters;

public final class CalendarRequestComponent implements CalendarRequestProvider {
  /**
   * Supplies the registry and the eleven services injected into each request.
   */
  private final CoreModule appComponent;

  private final RequestModule networkModule;

  private CalendarRequestComponent(RequestModule networkModule, CoreModule appComponent) {
    this.appComponent = appComponent;
    this.networkModule = networkModule;

  }

  public static CalendarRequestComponentBuilder builder() {
    return new CalendarRequestComponentBuilder();
  }

  /**
   * A new request is created on every call, so no state such as properties or callback is shared
   * between callers.
   */
  @Override
  public CalendarRequest get() {
    return injectMembers(CalendarRequestFactory.create());
  }

  /**
   * Same injection sequence as CalendarDetailComponent; the instance is changed in place and
   * returned so get() can pass it straight back.
   */
  private CalendarRequest injectMembers(CalendarRequest instance) {
    RequestAccessor.inject(instance, RegistryFactory.provideRegistry(appComponent));
    RequestAccessor.inject(instance, RequestBuilderProvider.provideRequestBuilder(networkModule));
    RequestAccessor.inject(instance, ResponseParserProvider.provideResponseParser(networkModule));
    RequestAccessor.inject(instance, ErrorReporterProvider.provideErrorReporter(networkModule));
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

  public static final class CalendarRequestComponentBuilder {
    private RequestModule networkModule;

    private CoreModule appComponent;

    private CalendarRequestComponentBuilder() {
    }

    public CalendarRequestComponentBuilder setNetworkModule(RequestModule networkModule) {
      // Null is rejected with a NullPointerException right away, so this setter cannot be used to
      // clear a module.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public CalendarRequestComponentBuilder setAppComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().setAppComponent(core).build() succeeds with a newly created
     * RequestModule, while builder().build() fails in checkBuilderRequirement because the core
     * module is still null.
     */
    public CalendarRequestProvider build() {
      if (networkModule == null) {
        this.networkModule = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new CalendarRequestComponent(networkModule, appComponent);
    }
  }
}
