/*
 * Assembles a ready-to-use CalendarDetailRequest. The builder collects a CalendarEntityModule, a
 * RequestModule and a CoreModule. get() takes the entity out of the entity module, creates a new
 * request around it, and then hands the request its dependencies one at a time from the request
 * module or the core module. Each get() call goes through the factory again, so callers receive a
 * distinct request object every time.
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

public final class CalendarDetailComponent implements DetailRequestProvider {
  /**
   * Source of the calendar entity the built request will describe; it is read on every get() call,
   * not once at build time.
   */
  private final CalendarEntityModule module;

  private final CoreModule appComponent;

  private final RequestModule networkModule;

  private CalendarDetailComponent(CalendarEntityModule module, RequestModule networkModule,
      CoreModule appComponent) {
    this.module = module;
    this.appComponent = appComponent;
    this.networkModule = networkModule;

  }

  public static CalendarDetailComponentBuilder builder() {
    return new CalendarDetailComponentBuilder();
  }

  /**
   * The entity is resolved first, so a module holding a null entity fails with a
   * NullPointerException before any dependency is injected.
   */
  @Override
  public CalendarDetailRequest get() {
    return injectMembers(CalendarDetailRequestFactory.create(CalendarEntityProvider.provideEntity(module)));
  }

  /**
   * The first four calls go to RequestAccessor with the registry from the core module and three
   * objects from the request module. The remaining eleven go to ServiceSetters with services from
   * the core module. The instance is changed in place and returned for chaining.
   */
  private CalendarDetailRequest injectMembers(CalendarDetailRequest instance) {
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

  public static final class CalendarDetailComponentBuilder {
    private CalendarEntityModule module;

    private RequestModule networkModule;

    private CoreModule appComponent;

    private CalendarDetailComponentBuilder() {
    }

    public CalendarDetailComponentBuilder setModule(CalendarEntityModule module) {
      // Rejects null immediately, so a missing module is caught at the call site instead of at
      // build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CalendarDetailComponentBuilder setNetworkModule(RequestModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public CalendarDetailComponentBuilder setAppComponent(CoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Only the request module is optional: if it was never set, a fresh RequestModule is created.
     * The entity module and core module are mandatory, and checkBuilderRequirement fails when
     * either is still null, with the entity module checked first.
     */
    public DetailRequestProvider build() {
      Preconditions.checkBuilderRequirement(module, CalendarEntityModule.class);
      if (networkModule == null) {
        this.networkModule = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
      return new CalendarDetailComponent(module, networkModule, appComponent);
    }
  }
}
